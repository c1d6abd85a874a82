package o;

/** Scratch state of the hidden-string helpers of ProfileFormFragment and LaunchRunnable: a lock and its loop fields. It decodes nothing. */
public final class setmOperatorAlphaShort {
    public static final Object addContentView = new Object();
    public static int IconCompatParcelizer;
    public static int write;
    public static char read;
    public static char RemoteActionCompatParcelizer;
    public static int access$001;

    private setmOperatorAlphaShort() {
    }
}
