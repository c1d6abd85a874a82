package app;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class ShiftCipher {
    public static int current;
    public static int index;
    public static final Object lock = new Object();
    public static int shift;
}
