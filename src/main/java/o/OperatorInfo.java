package o;

/**
 * Shared scratch state of the hidden-string helpers: a lock and the loop fields they use.
 * It decodes nothing itself.
 */
public final class OperatorInfo {
    public static int IconCompatParcelizer;
    public static final Object RemoteActionCompatParcelizer = new Object();
    public static int index;
    public static final Object lock = new Object();
}
