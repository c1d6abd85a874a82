package o;

/** Shared scratch state of a hidden-string helper: its lock and loop fields. It decodes nothing itself. */
public final class setSignCountryCode {
    public static final Object RemoteActionCompatParcelizer = new Object();
    public static int read;
    public static int IconCompatParcelizer;
}
