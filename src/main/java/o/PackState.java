package o;

/** The state of an asset pack in a session: its name, status (4 completed, 5 failed, 6 cancelled...) and version tag. */
final class PackState {
    final String packName;
    int status;
    final long versionTag;

    PackState(String packName, int status, long versionTag) {
        this.packName = packName;
        this.status = status;
        this.versionTag = versionTag;
    }
}
