/*
 * Size-bounded LRU cache keyed by pooled Key objects: a lookup borrows a Key from a shared queue,
 * wraps the caller's value in it, queries the cache, and puts the Key back. Every access to the
 * pool synchronizes on the queue.
 */
package o;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public final class TimedCache<A, B> {
    public final LruCache<Key<A>, B> cache;

    public TimedCache() {
        // The default capacity is 250, in LruCache's size units.
        this(250L);
    }

    public TimedCache(long j) {
        this.cache = new LruCache<Key<A>, B>(j) {
            // evicted keys go back to the pool for reuse
            @Override
            protected final void onItemEvicted(Key<A> key, B value) {
                Queue<Key<?>> queue = Key.POOL;
                synchronized (queue) {
                    queue.offer(key);
                }
            }
        };
    }

    public final B get(A a) {
        // row and col are always 0 here, so lookup keys differ only by the wrapped value.
        Key<A> key = Key.obtain(a, 0, 0);
        B value = this.cache.get(key);
        Queue<Key<?>> queue = Key.POOL;
        synchronized (queue) {
            queue.offer(key);
        }
        return value;
    }

    public static final class Key<A> {
        static final Queue<Key<?>> POOL = Util.createQueue(0);
        private A value;
        private int row;
        private int col;

        /**
         * Reuses a pooled Key when one is available and otherwise allocates a new one.
         */
        public static <A> Key<A> obtain(A a, int row, int col) {
            Key<A> poll;
            Queue<Key<?>> queue = POOL;
            synchronized (queue) {
                poll = (Key<A>) queue.poll();
            }
            if (poll == null) {
                poll = new Key<>();
            }
            ((Key) poll).value = a;
            ((Key) poll).row = 0;
            ((Key) poll).col = 0;
            return poll;
        }

        private Key() {
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            return this.row == key.row && this.col == key.col && this.value.equals(key.value);
        }

        @Override
        public final int hashCode() {
            // Combines col, row and the value's hash with factor 31, covering the same fields that
            // equals compares.
            return (((this.col * 31) + this.row) * 31) + this.value.hashCode();
        }
    }
}
