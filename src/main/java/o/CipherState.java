package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class CipherState {
    public static int current;
    public static int first;
    public static int firstCol;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static char last;
    public static int left;
    public static int length;
    public static final Object lock = new Object();
    public static char next;
    public static int pos;
    public static int right;
    public static int rotation;
    public static int second;
    public static int secondCol;
    public static int secondColumn;
    public static int secondRow;
    public static int shift;
    public static int split;

    public static void crypt(int[] keys) {
    }

    public static void expandKey(int[] keys) {
    }

    public static int feistel(int value) {
        return value;
    }

    public static int mix(int value) {
        return value;
    }

    public static void mixKey(int[] keys) {
    }

    public static void prepareKey(int[] keys) {
    }

    public static void reorderKeys(int[] keys) {
    }

    public static void rotateKey(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void scheduleKeys(int[] keys) {
    }

    public static void updateKey(int[] keys) {
    }
}
