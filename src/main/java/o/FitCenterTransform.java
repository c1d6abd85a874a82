/*
 * Glide bitmap transformation that scales an image to fit within the target width and height,
 * keeping its aspect ratio, by calling TransformationUtils.fitCenter. Every instance equals every
 * other, shares one hash code and writes the same fixed bytes into the disk cache key, so cached
 * results are reused across instances.
 */
package o;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransform extends BitmapTransformation
{
    private static final byte[] ID_BYTES;
    
    static {
        // These bytes become part of the disk cache key, so changing the string stops earlier
        // cached transformed images from matching.
        ID_BYTES = ("com.bumptech.glide.load.resource.bitmap.FitCenter").getBytes(FitCenterTransform.CHARSET);
    }
    
    @Override
    protected final Bitmap transform(final BitmapPool bitmapPool, final Bitmap bitmap, final int width, final int height) {
        return TransformationUtils.fitCenter(bitmapPool, bitmap, width, height);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof FitCenterTransform;
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        messageDigest.update(FitCenterTransform.ID_BYTES);
    }
    
    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
