package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class StringDecoderState {
    public static final Object LOCK = new Object();
    public static char current;
    public static int index;
    public static int length;
    public static final Object lock = LOCK;
    public static int shift;
}
