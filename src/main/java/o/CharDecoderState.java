package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself; the key and round hooks leave their input as it is.
 */
public final class CharDecoderState {
    public static final Object LOCK = new Object();
    public static int current;
    public static int index;
    public static final Object lock = LOCK;
    public static int offset;
    public static int rotation;

    public static char[] prepare(long key, char[] data, int offset) {
        return data.clone();
    }
}
