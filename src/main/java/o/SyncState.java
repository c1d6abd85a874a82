/*
 * Holds shared static counter and sequence values alongside a common lock object.
 */
package o;

public final class SyncState {
    public static int counter;
    public static int sequence;
    public static final Object LOCK = new Object();
}
