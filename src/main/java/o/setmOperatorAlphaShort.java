package o;

/** Shared scratch state of a hidden-string helper: its lock and loop fields. It decodes nothing itself. */
public final class setmOperatorAlphaShort {
    public static final Object addContentView = new Object();
    public static int IconCompatParcelizer;
    public static int write;
    public static char read;
    public static char RemoteActionCompatParcelizer;
    public static int access$001;
}
