/*
 * Maps each Throwable to a shared list. Keys are weak references, so entries can be removed once
 * their throwable is garbage collected.
 */
package o;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class DejavooPrintoutItemItem$Builder {
    private final ConcurrentHashMap<ThrowableReference, List<Throwable>> cache = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

    public final List<Throwable> getList(Throwable throwable, boolean create) {
        // Drop entries whose throwables were garbage collected.
        for (Reference reference = this.queue.poll(); reference != null; reference = this.queue.poll()) {
            this.cache.remove(reference);
        }
        // Lookup uses a temporary key with no queue; it matches a stored key for the same
        // throwable through ThrowableReference equality.
        List<Throwable> list = this.cache.get(new ThrowableReference(throwable, null));
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        // Only the stored key is registered with the queue. If another thread inserted first, its
        // list wins and is returned.
        List<Throwable> list2 = this.cache.putIfAbsent(new ThrowableReference(throwable, this.queue), vector);
        return list2 == null ? vector : list2;
    }
}
