/*
 * Holds the constant 2 and a private array of the values 1 and 2.
 */
package o;

public final class DejavooPrintoutBreakLeftItem {
    public static final int SECOND = 2;
    private static final int[] VALUES = new int[]{1, 2};
}
