/*
 * Wraps a model object as a cache key: equality and hash come from the object, and the disk-cache
 * digest is fed the UTF-8 bytes of its toString.
 */
package o;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The cache key of a model object (a file...): equal when the objects are equal. */
final class ModelKey implements DiskCacheKey {
    private final Object object;

    /**
     * Null is refused here, so the later calls on object never meet null.
     */
    ModelKey(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelKey && object.equals(((ModelKey) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
