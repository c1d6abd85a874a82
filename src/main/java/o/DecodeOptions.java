package o;

import androidx.collection.ArrayMap;
import java.security.MessageDigest;

/**
 * The options a decode runs with: option to value. Two decodes with equal options share cache
 * entries, so the options write themselves into the cache key.
 */
public final class DecodeOptions implements DiskCacheKey {
    public final ArrayMap<Object, Object> values = new ArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            messageDigest.update(String.valueOf(values.keyAt(i)).getBytes(CHARSET));
            messageDigest.update(String.valueOf(values.valueAt(i)).getBytes(CHARSET));
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DecodeOptions && values.equals(((DecodeOptions) o).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }
}
