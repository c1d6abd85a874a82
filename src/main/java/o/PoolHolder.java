/*
 * Bundles two array-backed instance pools, one of PoolEntry and one of IndexedEntry, with an
 * IndexedEntry array preallocated to 32 slots.
 */
package o;

public final class PoolHolder {
    InstancePools.Pool<PoolEntry> stateNotSavedPool;
    InstancePools.Pool<IndexedEntry> postponedPool;
    public IndexedEntry[] items;

    public PoolHolder() {
        super();
        stateNotSavedPool = new InstancePools.ArrayPool<PoolEntry>();
        postponedPool = new InstancePools.ArrayPool<IndexedEntry>();
        items = new IndexedEntry[32];
    }
}
