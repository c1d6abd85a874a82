/*
 * Holds two int constants, 1 and 2, and a private array listing both.
 */
package o;

public final class DejavooGetParamsResponse$Param {
    public static final int SECOND = 2;
    public static final int FIRST = 1;
    private static final int[] VALUES = new int[]{1, 2};
}
