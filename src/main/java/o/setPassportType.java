package o;

/** Scratch state of ProfileFormFragment's hidden-string helper: a lock and its loop fields. It decodes nothing. */
public final class setPassportType {
    public static final Object read = new Object();
    public static int RemoteActionCompatParcelizer;
    public static int IconCompatParcelizer;

    private setPassportType() {
    }
}
