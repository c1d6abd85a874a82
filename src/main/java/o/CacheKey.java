/*
 * Identifies one decoded, sized and transformed resource for caching. equals and hashCode compare
 * source key, signature, width, height, optional transformation, decoded class and options, and
 * updateDiskCacheKey feeds the same values into a MessageDigest. Only transformation may be null;
 * the other object fields are dereferenced without checks.
 */
package o;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class CacheKey implements DiskCacheKey {

    /**
     * Shared by all keys and bounded by 50, this maps a class to its encoded name so that
     * digesting does not re-encode the name on every call.
     */
    private static final BoundedCache<Class<?>, byte[]> classBytesCache = new BoundedCache<>(50L);

    private final ResourceTransform<?> transformation;
    private final Class<?> decodedResourceClass;
    private final DiskCacheKey signature;
    private final DecodeOptions options;
    private final DiskCacheKey sourceKey;
    private final BufferPool byteArrayPool;
    private final int width;
    private final int height;

    CacheKey(BufferPool arrayPool, DiskCacheKey sourceKey, DiskCacheKey signature,
             int width, int height, ResourceTransform<?> transformation, Class<?> decodedResourceClass,
             DecodeOptions options) {
        this.byteArrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            // transformation goes through nullSafeEquals because it may be null; the other fields
            // are compared with equals directly.
            return height == other.height && width == other.width && Equality.nullSafeEquals(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass) && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature) && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // A null transformation adds no term, which agrees with equals treating two nulls as
        // equal.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The borrowed array must hold at least 8 bytes for two big-endian ints, and it goes back
        // to the pool at the end.
        byte[] dimensions = byteArrayPool.obtain(byte[].class);
        ByteBuffer.wrap(dimensions)
                .putInt(width)
                .putInt(height).array();
        // Digest order is fixed: signature, source key, dimensions, transformation, options, class
        // name. Changing it changes every disk key.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);
        BoundedCache<Class<?>, byte[]> cache = classBytesCache;
        byte[] classBytes = cache.get(decodedResourceClass);
        // On a miss the name is encoded and stored, so a later call for the same class reuses
        // those bytes.
        if (classBytes == null) {
            classBytes = decodedResourceClass.getName().getBytes(CHARSET);
            cache.put(decodedResourceClass, classBytes);
        }
        messageDigest.update(classBytes);

        byteArrayPool.release(dimensions);
    }

    @Override
    public java.lang.String toString() {
        return "ResourceCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + ", width=" + width
                + ", height=" + height
                + ", decodedResourceClass=" + decodedResourceClass
                + ", transformation='" + transformation + '\''
                + ", options=" + options
                + '}';
    }
}
