package o;

/** A named feature with its version and a long, as o.DejavooInvalidResponseException reads it from a parcel. */
public final class VersionedFeature {
    public final java.lang.String name;
    public final int oldVersion;
    public final long version;

    public VersionedFeature(java.lang.String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }
}
