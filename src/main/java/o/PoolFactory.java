/*
 * Builds object pools that wrap a fixed-size pool with a creator for misses and a resetter applied
 * on release. create pools Poolable objects and resets nothing on return, while createListPool
 * holds up to 20 lists that are cleared when returned. BoundedPool marks Poolable items as
 * recycled while they sit in the pool and as not recycled once handed out.
 */
package o;

import android.util.Log;

import java.util.List;

public final class PoolFactory {
    /**
     * Shared resetter for pools whose items need no cleanup on return.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public interface Poolable {
        RecycleState getState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Creator<T> {
        T create();
    }

    public static <T extends Poolable> ObjectPools.ObjectPool<T> create(int maxPoolSize, Creator<T> creator) {
        ObjectPools.FixedSizePool pool = new ObjectPools.FixedSizePool(maxPoolSize);
        return new BoundedPool(pool, creator, NO_OP_RESETTER);
    }

    public static <T> ObjectPools.ObjectPool<List<T>> createListPool() {
        ObjectPools.FixedSizePool pool = new ObjectPools.FixedSizePool(20);
        ListCreator creator = new ListCreator();
        ListClearer clearer = new ListClearer();
        return new BoundedPool(pool, creator, clearer);
    }

    static final class BoundedPool<T> implements ObjectPools.ObjectPool<T> {
        private final ObjectPools.ObjectPool<T> pool;
        private final Creator<T> creator;
        private final Resetter<T> resetter;

        BoundedPool(ObjectPools.ObjectPool<T> pool, Creator<T> creator, Resetter<T> resetter) {
            this.pool = pool;
            this.creator = creator;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // An empty underlying pool yields null, in which case the creator builds a new object
            // instead.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.creator.create();
                Log.isLoggable("FactoryPools", Log.VERBOSE);
            }
            // The flag is cleared on every acquire, whether the object was pooled or freshly
            // created.
            if (result instanceof Poolable) {
                ((Poolable) result).getState().setRecycled(false);
            }
            return result;
        }

        @Override
        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getState().setRecycled(true);
            }
            // The reset runs before the object is offered back, so it happens even if the
            // underlying pool then refuses the object and release returns false.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
