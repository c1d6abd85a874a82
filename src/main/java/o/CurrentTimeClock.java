/*
 * Clock implementation that reads wall-clock time from System.currentTimeMillis.
 */
package o;

public final class CurrentTimeClock implements Clock {
    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
