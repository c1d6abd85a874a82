/*
 * Carries a four-slot digit array and a text builder per instance, along with a static int table
 * and shared static fields. expand returns a copy of data and ignores key and offset, mixKeys does
 * nothing, and round returns its argument unchanged.
 */
package o;

public final class DecodeState {
    static final int[] values = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    final int[] digits = new int[4];
    final StringBuilder text = new StringBuilder();
    // Shared scratch fields of the hidden-string helpers; they decode nothing here.
    public static final Object LOCK = new Object();
    /**
     * Both names refer to the same object, so synchronising on either one excludes the other.
     */
    public static final Object lock = LOCK;
    public static int ch, emitted, first, firstColumn, firstRow, index, key, left, length, offset, pos, position, prev,
            right, rotation, second, secondColumn, secondRow, shift;
    public static char current, previous;
    public static byte mask;

    public static char[] expand(long key, char[] data, int offset) {
        return data.clone();
    }

    public static void mixKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }
}
