/*
 * A thread-safe cache bounded by the total of per-entry sizes, which evicts the least recently
 * used entries first. Every public operation except evictAll locks the instance directly, and
 * evictAll goes through the locked trimToSize. put records each value's sizeOf once in a
 * CacheEntry, so later removals subtract that same amount. trimToSize evicts from the head of the
 * access-ordered map until the total fits. Subclasses set value sizes through sizeOf and see
 * evictions and replacements through entryRemoved.
 */
package o;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache<T, Y> {
    // Access-ordered, so iteration starts at the least recently used entry.
    private final Map<T, CacheEntry<Y>> m_map = new LinkedHashMap<T, CacheEntry<Y>>(100, 0.75F, true);
    private long m_maxSize;
    private long m_size;

    public SizeLimitedCache(final long maxSize) {
        super();
        m_maxSize = maxSize;
    }

    public final long maxSize() {
        final long rval;
        synchronized (this) {
            rval = m_maxSize;
        }

        return rval;
    }

    public final Y get(final T k) {
        Y rval = null;
        synchronized (this) {
            // A hit also moves the key to most recently used, because the map is access-ordered.
            final CacheEntry<Y> e = m_map.get(k);
            if (e != null)
                rval = e.value;
        }

        return rval;
    }

    public final Y put(final T k, final Y v) {
        Y rval = null;
        synchronized (this) {
            final int sizeItem = sizeOf(v);
            // A value must be strictly smaller than the limit. Otherwise it is not stored, any old
            // entry for k stays, and entryRemoved receives the rejected value.
            if (sizeItem < m_maxSize) {
                if (v != null)
                    m_size += sizeItem;

                // A null value removes k instead of storing it. The old value then differs from
                // null, so entryRemoved is called for it.
                final CacheEntry<Y> previous = v == null ? m_map.remove(k) : m_map.put(k, new CacheEntry<Y>(v, sizeItem));
                if (previous != null) {
                    m_size -= previous.size;
                    if (!previous.value.equals(v))
                        entryRemoved(k, previous.value);
                }

                // Example with the default size of 1 and a limit of 3: keys a, b and c give a
                // total of 3, and putting d makes 4, so a is evicted and the total returns to 3.
                trimToSize(m_maxSize);
                if (previous != null)
                    rval = previous.value;
            }
            else
                entryRemoved(k, v);
        }

        return rval;
    }

    public final Y remove(final T k) {
        // Unlike eviction or replacement, an explicit remove does not call entryRemoved.
        synchronized (this) {
            final CacheEntry<Y> previous = m_map.remove(k);
            if (previous != null) {
                m_size -= previous.size;
                return previous.value;
            }
        }

        return null;
    }

    public final void evictAll() {
        trimToSize(0);
    }

    protected final void trimToSize(final long maxSize) {
        synchronized (this) {
            while (m_size > maxSize) {
                final Iterator<Map.Entry<T, CacheEntry<Y>>> i = m_map.entrySet().iterator();
                final Map.Entry<T, CacheEntry<Y>> toEvict = i.next();
                final CacheEntry<Y> e = toEvict.getValue();
                m_size -= e.size;
                final T k = toEvict.getKey();
                i.remove();
                entryRemoved(k, e.value);
            }
        }
    }

    public int sizeOf(final Y v) {
        return 1;
    }

    protected void entryRemoved(final T k, final Y v) {
        // Do nothing. Subclasses can override as necessary.
    }

    static final class CacheEntry<Y> {
        final Y value;
        final int size;

        CacheEntry(final Y v, final int sizeOfValue) {
            value = v;
            size = sizeOfValue;
        }
    }
}
