package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class StringCrypto {
    public static final Object LOCK = new Object();
    public static int offset;
    public static int position;

    public static char[] prepare(long key, char[] data, int offset) {
        return data.clone();
    }
}
