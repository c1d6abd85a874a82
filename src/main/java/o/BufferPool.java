package o;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * A pool of arrays that image code borrows and gives back, so that decodes reuse their buffers
 * (Glide's array pool, with the borrow and return that the cache keys use).
 */
public interface BufferPool extends ArrayPool {
    <T> T obtain(Class<T> arrayClass);

    <T> void release(T array);
}
