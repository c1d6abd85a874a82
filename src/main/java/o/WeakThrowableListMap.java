package o;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps throwables, held weakly, to shared lists and purges entries for collected throwables on
 * each get.
 */
final class WeakThrowableListMap {
    private final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> map = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> get(Throwable e, boolean z) {
        // Drop entries whose throwables have been garbage collected.
        for (Reference<? extends Throwable> reference = this.referenceQueue.poll(); reference != null; reference = this.referenceQueue.poll()) {
            this.map.remove(reference);
        }
        // This lookup key has no queue, so it is never enqueued for purging.
        WeakThrowableKey key = new WeakThrowableKey(e, null);
        List<Throwable> list = this.map.get(key);
        if (list != null) {
            return list;
        }
        // putIfAbsent ensures concurrent callers for the same throwable receive one shared list.
        Vector<Throwable> vector = new Vector<>(2);
        List<Throwable> existing = this.map.putIfAbsent(new WeakThrowableKey(e, this.referenceQueue), vector);
        if (existing == null) {
            return vector;
        }
        return existing;
    }
}
