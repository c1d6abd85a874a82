package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class BlockDecodeState {
    public static int index;
    public static final Object lock = new Object();
}
