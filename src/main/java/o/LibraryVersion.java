package o;

/** A library's name and version, as o.BatterySipper (Firebase's user-agent publisher) lists them ("name/version"); the
 * library's own LibraryVersion is package-private in firebase-common. */
public abstract class LibraryVersion {
    /** The library's name. */
    public abstract java.lang.String IconCompatParcelizer();

    /** The library's version. */
    public abstract java.lang.String RemoteActionCompatParcelizer();
}
