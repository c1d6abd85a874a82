/*
 * Immutable pairing of a timestamp and a SettingInfo with the SnapshotData and SnapshotExtra it
 * exposes through the Snapshot interface; no shown code changes data or extra after construction.
 */
package o;

public final class SettingSnapshot implements Snapshot {
    private SnapshotExtra extra;
    public final SettingInfo settings;
    private SnapshotData data;
    public final long time;

    @Override // app.Snapshot
    public final SnapshotData getData() {
        return this.data;
    }

    @Override // app.Snapshot
    public final SnapshotExtra getExtra() {
        return this.extra;
    }

    public SettingSnapshot(long time, SettingInfo settings, SnapshotData data, SnapshotExtra extra) {
        this.time = time;
        this.settings = settings;
        this.data = data;
        this.extra = extra;
    }
}
