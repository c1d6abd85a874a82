package o;

/** Object pools: a pool hands out released instances again instead of new ones. */
public final class ObjectPools {
    private ObjectPools() {
    }

    public interface ObjectPool<T> {
        /** A pooled instance, or null when the pool is empty. */
        T acquire();

        /** Puts the instance back; false when the pool is full. */
        boolean release(T instance);
    }

    public interface Pool<T> extends ObjectPool<T> {
    }

    /** Keeps up to maxPoolSize released instances. */
    public static class FixedSizePool<T> implements Pool<T> {
        private final Object[] pool;
        private int poolSize;

        public FixedSizePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[maxPoolSize];
        }

        @Override
        public T acquire() {
            if (poolSize > 0) {
                int last = poolSize - 1;
                T instance = (T) pool[last];
                pool[last] = null;
                poolSize--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(T instance) {
            for (int i = 0; i < poolSize; i++) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (poolSize < pool.length) {
                pool[poolSize] = instance;
                poolSize++;
                return true;
            }
            return false;
        }
    }
}
