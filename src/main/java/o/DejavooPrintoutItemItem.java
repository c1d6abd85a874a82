package o;

/**
 * Names the constant 2; VALUES lists 1 and 2.
 */
public final class DejavooPrintoutItemItem {
    public static final int SECOND = 2;
    private static final int[] VALUES = new int[]{1, 2};
}
