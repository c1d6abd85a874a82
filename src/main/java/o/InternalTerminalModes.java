/*
 * Defines mode constants 1 and 2 and a private array of both.
 */
package o;

public final class InternalTerminalModes {
    public static final int MODE_SECOND = 2;
    public static final int MODE_FIRST = 1;
    private static final int[] MODES = {1, 2};
}
