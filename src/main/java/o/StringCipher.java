package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class StringCipher {
    public static int index;
    public static int key;
    public static int left;
    public static final Object lock = new Object();
    public static int position;
    public static int right;

    public static int feistel(int value) {
        return value;
    }

    public static void mix(int[] keys) {
    }

    public static void permute(int[] keys) {
    }

    public static char[] prepare(long key, char[] data, int offset) {
        return data.clone();
    }

    public static int round(int value) {
        return value;
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void shuffle(int[] keys) {
    }

    public static void shuffleKey(int[] keys) {
    }

    public static void updateKey(int[] keys) {
    }
}
