package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class BlockCipher {
    public static int blockIndex;
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    public static void expandKey(int[] keys) {
    }

    public static int feistel(int value) {
        return value;
    }

    public static void mixKey(int[] keys) {
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static int substitute(int value) {
        return value;
    }
}
