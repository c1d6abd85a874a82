package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int ch;
    public static char current;
    public static int index;
    public static int key;
    public static int length;
    public static final Object lock = LOCK;
    public static int mark;
    public static int n;
    public static int pos;
    public static int position;
    public static int prev;
    public static int previous;
}
