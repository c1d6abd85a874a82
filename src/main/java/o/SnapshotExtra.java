package o;

/** The extra part of a Snapshot (no member is read). */
public final class SnapshotExtra {
}
