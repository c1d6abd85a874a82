package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class CharMixer {
    public static int index;
    public static final Object lock = new Object();
    public static char mixed;
}
