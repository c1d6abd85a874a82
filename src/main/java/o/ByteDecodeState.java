package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class ByteDecodeState {
    public static int count;
    public static int current;
    public static int key;
    public static final Object lock = new Object();
    public static int position;
    public static int previous;
}
