package o;

/** Shared scratch state of a hidden-string helper: its lock and loop fields. It decodes nothing itself. */
public final class setPassportType {
    public static final Object read = new Object();
    public static int RemoteActionCompatParcelizer;
    public static int IconCompatParcelizer;
}
