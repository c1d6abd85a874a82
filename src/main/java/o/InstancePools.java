/*
 * Holds a small pool interface and an array-backed implementation that hands out the most recently
 * released instance first.
 */
package o;

/** Pools of reusable instances. */
final class InstancePools {
    private InstancePools() {
    }

    interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    /** A pool kept in an array of fixed size. */
    static final class ArrayPool<T> implements Pool<T> {
        private final Object[] items = new Object[16];
        private int size;

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (size == 0) {
                return null;
            }
            // Last in, first out; the slot is then cleared so the pool no longer refers to the
            // handed-out item.
            T item = (T) items[--size];
            items[size] = null;
            return item;
        }

        @Override
        public boolean release(T instance) {
            // Once 16 items are held, release refuses and returns false.
            if (size == items.length) {
                return false;
            }
            items[size++] = instance;
            return true;
        }
    }
}
