package o;

/** The data part of a Snapshot (no member is read). */
public final class SnapshotData {
}
