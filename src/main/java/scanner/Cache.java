package scanner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded store of entries by key id, oldest first (scanner.FailureRunnable): trim() drops the
 * oldest beyond its capacity; as a Result it hands its entries out oldest first.
 */
public final class Cache implements Result {
    public final Object lock = new Object();
    public boolean closed;
    public final Map<Long, Entry> entries = new LinkedHashMap<>();
    private final int capacity;

    public Cache(int capacity) {
        this.capacity = capacity;
    }

    /** Drops the oldest entries until no more than the capacity are kept. */
    public void trim() {
        synchronized (lock) {
            Iterator<Long> ids = entries.keySet().iterator();
            while (entries.size() > capacity && ids.hasNext()) {
                ids.next();
                ids.remove();
            }
        }
    }

    @Override
    public Entry next() {
        synchronized (lock) {
            Iterator<Entry> oldest = entries.values().iterator();
            if (!oldest.hasNext()) {
                return null;
            }
            Entry entry = oldest.next();
            oldest.remove();
            return entry;
        }
    }

    @Override
    public int limit() {
        return capacity;
    }
}
