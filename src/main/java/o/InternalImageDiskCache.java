/*
 * Builds a disk cache factory whose directory is the app's internal cache directory plus an
 * image_manager_disk_cache subfolder. It also passes 262144000, which is 250 × 1024 × 1024, to the
 * superclass.
 */
package o;

import android.content.Context;

import java.io.File;

public final class InternalImageDiskCache extends DiskCacheFactory
{
    public InternalImageDiskCache(final Context context) {
        this(context, "image_manager_disk_cache");
    }
    
    private InternalImageDiskCache(final Context context, final java.lang.String cacheName) {
        super(new DirProvider() {
            @Override
            public final File getDir() {
                final File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                if (cacheName != null) {
                    return new File(cacheDir, cacheName);
                }
                return cacheDir;
            }
        }, 262144000L);
    }
}
