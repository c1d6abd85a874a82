package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class XorCipherState {
    public static int index;
    public static int key;
    public static final Object lock = new Object();
    public static int offset;

    public static char[] prepare(long key, char[] data, int offset) {
        return data.clone();
    }
}
