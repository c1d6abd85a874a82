/*
 * Callers must pair each acquire with exactly one release of the returned slot; both methods
 * update the map and counts under a single monitor, so concurrent callers for one key share the
 * same slot and lock.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Hands out one reference-counted read/write lock per key.
public final class ANepSlotAllocator<T> {
    private Map<T, Slot<T>> slots = new HashMap<>();
    private Object lock = new Object();

    public final Slot<T> acquire(T slotKey) {
        final Slot<T> slot;

        synchronized (lock) {
            if (!slots.containsKey(slotKey)) {
                Slot<T> created = new Slot<T>();
                created.key = slotKey;
                slots.put(slotKey, created);
            }

            slot = slots.get(slotKey);
            slot.refCount++;
        }

        return slot;
    }

    public final void release(Slot<T> slot) {
        synchronized (lock) {
            // Example: two acquires of one key share one slot with count 2; after one release it
            // stays mapped, after the second it is removed and the next acquire makes a new lock.
            slot.refCount--;
            if (slot.refCount == 0)
                slots.remove(slot.key);
        }
    }

    public static final class Slot<T> {
        T key;
        int refCount = 0;
        public ReadWriteLock lock = new ReentrantReadWriteLock(true /* true: will use fair policy */);
    }
}
