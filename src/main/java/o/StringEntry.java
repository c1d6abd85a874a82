/*
 * Holds two strings and a time, plus an enabled switch and a limit; flag is the only field that
 * can change after construction.
 */
package o;

public final class StringEntry {

    public final boolean enabled;
    public final java.lang.String first;
    public final java.lang.String second;
    public final long time;
    public final long limit;
    boolean flag;

    public StringEntry (java.lang.String first, java.lang.String second, long time) {
        // The short form defaults enabled to false and limit to 0.
        this(first, second, time, false, 0);
    }

    public StringEntry (java.lang.String first, java.lang.String second, long time, boolean enabled, long limit) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.flag = false;
        this.enabled = enabled;
        this.limit = limit;
    }
}
