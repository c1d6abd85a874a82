/*
 * Gives out one fair reentrant lock per key. An entry is created on the first acquire and removed
 * from the map once every holder has released it. A reference count, guarded by mutex, tracks how
 * many callers hold or are waiting for each entry.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockManager<T> {
    private Map<T, LockEntry<T>> entries = new HashMap<>();
    private Object mutex = new Object();

    public final LockEntry<T> acquire(T key) {
        LockEntry<T> res;
        synchronized (mutex) {

            if (!entries.containsKey(key)) {
                LockEntry<T> created = new LockEntry<T>();
                created.key = key;
                entries.put(key, created);
            }
            res = entries.get(key);
            // The count is raised while mutex is held, so a concurrent release cannot remove the
            // entry before this caller locks it.
            ++res.refCount;
        }
        // Locking happens outside mutex, so a caller blocked on one key does not stop other keys
        // from being acquired or released.
        res.lock.lock();
        return res;
    }

    public final void release(LockEntry<T> lockEntry) {
        synchronized (mutex) {
            lockEntry.refCount--;
            // Must be called by the thread that acquired the entry, since ReentrantLock.unlock
            // throws IllegalMonitorStateException otherwise.
            lockEntry.lock.unlock();
            if (lockEntry.refCount == 0) {
                entries.remove(lockEntry.key);
            }
        }
    }

    public static final class LockEntry<U> {
        U key;
        int refCount = 0;
        Lock lock = new ReentrantLock(true);
    }
}
