/*
 * Two ways to read one image source more than once: over a rewindable buffered InputStream, or
 * over a ParcelFileDescriptor. Each implementation answers header queries for image type and
 * orientation through ImageHeaderUtils, using the given header parsers and byte-array pool, and
 * decodes a Bitmap through BitmapFactory. Each read first goes back to the start of the source, so
 * the calls can be repeated and made in any order. markEnd changes the mark limit of the
 * stream-backed source and does nothing for the descriptor-backed one.
 */
package app;

import o.BufferPool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

interface ImageDataSource {

    /**
     * Reads from a StreamRewinder that wraps the caller's stream; the same pool supplies buffers
     * to the rewinder and to the header parsers.
     */
    final class StreamSource implements ImageDataSource {
        private final BufferPool byteArrayPool;
        private final StreamRewinder bufferedStream;
        private final List<ImageHeaderParser> parsers;

        StreamSource(InputStream is, List<ImageHeaderParser> list, BufferPool pool) {
            // A null pool or parser list fails here with NullPointerException rather than later,
            // at the first read.
            this.byteArrayPool = (BufferPool) Objects.requireNonNull(pool, "Argument must not be null");
            this.parsers = (List) Objects.requireNonNull(list, "Argument must not be null");
            this.bufferedStream = new StreamRewinder(is, pool);
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) {
            try {
                StreamRewinder rewinder = this.bufferedStream;
                // reset goes back to the mark, so decoding starts at the first byte even after a
                // header query has consumed some of the stream.
                rewinder.stream.reset();
                return BitmapFactory.decodeStream(rewinder.stream, null, options);
            } catch (Throwable e) {
                // An IOException from reset or decoding is rethrown unchecked, which is why this
                // override declares no exception.
                throw sneakyThrow(e);
            }
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            // Reset for the same reason as in decodeBitmap: an earlier read may have moved the
            // stream past the header.
            this.bufferedStream.stream.reset();
            return ImageHeaderUtils.getTypeFromStream(this.parsers, this.bufferedStream.stream, this.byteArrayPool);
        }

        @Override
        public final int getOrientation() throws IOException {
            this.bufferedStream.stream.reset();
            return ImageHeaderUtils.getOrientationFromStream(this.parsers, this.bufferedStream.stream, this.byteArrayPool);
        }

        @Override
        public final void markEnd() {
            BufferedImageStream stream = this.bufferedStream.stream;
            synchronized (stream) {
                // Sets the mark limit to the current buffer length; the limit and the buffer are
                // read and written while the stream's monitor is held.
                stream.markLimit = stream.buffer.length;
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Uses ParcelFileDescriptorRewinder to seek back before each use, so markEnd has nothing to do
     * and is empty.
     */
    final class FileDescriptorSource implements ImageDataSource {
        private final BufferPool byteArrayPool;
        private final ParcelFileDescriptorRewinder rewinder;
        private final List<ImageHeaderParser> parsers;

        FileDescriptorSource(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, BufferPool pool) {
            this.byteArrayPool = (BufferPool) Objects.requireNonNull(pool, "Argument must not be null");
            this.parsers = (List) Objects.requireNonNull(list, "Argument must not be null");
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // rewindAndGet seeks the descriptor back to its start before handing it out, so
            // repeated decodes read the whole file.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public final ImageHeaderParser.ImageType getImageType() throws IOException {
            // A fresh ImageHeaderUtils$2 reader is built from the rewinder and pool on each call,
            // so every query starts from a rewound descriptor.
            return ImageHeaderUtils.getTypeFromReader(this.parsers, new ImageHeaderUtils$2(this.rewinder, this.byteArrayPool));
        }

        @Override
        public final int getOrientation() throws IOException {
            return ImageHeaderUtils.getOrientationFromReader(this.parsers, new ImageHeaderUtils$3(this.rewinder, this.byteArrayPool));
        }

        @Override
        public final void markEnd() {
        }
    }

    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    void markEnd();
}
