package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class StringDecoder {
    public static final Object LOCK = new Object();
    public static int index;
    public static final Object lock = LOCK;
    public static int offset;
    public static int position;
    public static int previous;

    public static char[] prepare(long key, char[] data, int offset) {
        return data.clone();
    }

    public static char[] transform(long key, char[] data, int offset) {
        return data.clone();
    }
}
