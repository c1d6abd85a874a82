package app;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import o.BufferPool;

/**
 * Reads an image's type from a file descriptor that is rewound before the read.
 */
final class ImageHeaderUtils$2 {
    final ParcelFileDescriptorRewinder rewinder;
    final BufferPool pool;

    ImageHeaderUtils$2(ParcelFileDescriptorRewinder rewinder, BufferPool pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }
}
