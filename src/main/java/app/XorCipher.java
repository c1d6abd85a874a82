package app;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class XorCipher {
    public static int index;
    public static final Object lock = new Object();
    public static int position;
    public static int step;

    public static char[] decrypt(long key, char[] data, int offset) {
        return data.clone();
    }

    /** The data with its four key characters; a missing one reads as 0 (the data is not in the source). */
    public static char[] prepare(long key, char[] data, int offset) {
        return java.util.Arrays.copyOf(data, Math.max(data.length, 4));
    }
}
