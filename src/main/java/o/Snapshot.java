package o;

/** A snapshot of settings with its data and extra parts (SettingSnapshot). */
public interface Snapshot {
    SnapshotData getData();

    SnapshotExtra getExtra();
}
