/*
 * Holds card mode constants; VALUE is 1, listed privately beside 2.
 */
package app;

public final class CardModes {
    public static final int VALUE = 1;

    private static final int[] VALUES = {VALUE, 2};
}
