package o;

import java.io.File;

/** Makes the image loader's disk cache: a folder (from a DirProvider) and a size limit in bytes. */
public class DiskCacheFactory {
    public interface DirProvider {
        File getDir();
    }

    private final DirProvider dirProvider;
    private final long diskCacheSize;

    public DiskCacheFactory(DirProvider dirProvider, long diskCacheSize) {
        this.dirProvider = dirProvider;
        this.diskCacheSize = diskCacheSize;
    }

    /** The cache folder, made if it is missing; null when there is none to use. */
    public final File getCacheDir() {
        File dir = dirProvider.getDir();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        return dir;
    }

    public final long getSize() {
        return diskCacheSize;
    }
}
