package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class BlockDecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static final Object lock = LOCK;
}
