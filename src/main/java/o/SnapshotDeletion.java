/*
 * Enumerates three snapshot deletion choices; no behaviour is attached to them here.
 */
package o;

public enum SnapshotDeletion {
    DELETE_SNAPSHOTS_ONLY,
    INCLUDE_SNAPSHOTS,
    NONE
}
