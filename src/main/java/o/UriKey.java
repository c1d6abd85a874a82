package o;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The cache key of a content Uri: equal when the objects are equal. */
final class UriKey implements DiskCacheKey {
    private final android.net.Uri object;

    UriKey(android.net.Uri object) {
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
        return other instanceof UriKey && object.equals(((UriKey) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
