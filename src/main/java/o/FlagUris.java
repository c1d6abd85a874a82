package o;

/** Where a package's configuration flags are read from (the flags' content uri and shared-preferences name). */
public final class FlagUris {
    final java.lang.String packageName;

    private FlagUris(java.lang.String packageName) {
        this.packageName = packageName;
    }

    public static FlagUris forPackage(java.lang.String packageName) {
        return new FlagUris(packageName);
    }
}
