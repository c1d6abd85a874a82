package app;

/** What the update service tells of the installed app: availability (1 none, 2 available), the version offered, the install status. */
public final class UpdateInfo {
    public final int availability;
    public final long versionCode;
    public final int installStatus;

    public UpdateInfo(int availability, long versionCode, int installStatus) {
        this.availability = availability;
        this.versionCode = versionCode;
        this.installStatus = installStatus;
    }
}
