package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class BlockCipherState {
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    public static int feistel(int value) {
        return value;
    }

    public static void permuteKeys(int[] keys) {
    }

    public static void prepareKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void scheduleKeys(int[] keys) {
    }

    public static void shuffleKey(int[] keys) {
    }
}
