package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class StringXor {
    public static int index;
    public static int key;
    public static final Object lock = new Object();
}
