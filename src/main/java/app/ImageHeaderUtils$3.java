package app;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import o.BufferPool;

/**
 * Reads an image's orientation from a file descriptor that is rewound before the read.
 */
final class ImageHeaderUtils$3 {
    final ParcelFileDescriptorRewinder rewinder;
    final BufferPool pool;

    ImageHeaderUtils$3(ParcelFileDescriptorRewinder rewinder, BufferPool pool) {
        this.rewinder = rewinder;
        this.pool = pool;
    }
}
