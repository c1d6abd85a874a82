/*
 * Converts milliseconds to whole seconds and keeps -1 unchanged as a sentinel.
 */
package o;

public final class DejavooInternalTerminalException {
    public static int millisToSeconds(int i) {
        // Integer division truncates, so 1999 becomes 1.
        return i == -1 ? -1 : i / 1000;
    }
}
