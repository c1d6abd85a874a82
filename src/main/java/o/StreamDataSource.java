package o;

import android.media.MediaDataSource;

import java.io.IOException;

final class StreamDataSource extends MediaDataSource {

    final MediaReader.SeekableStream stream;
    private long position;
    final MediaReader feature;

    StreamDataSource(final MediaReader _this, final MediaReader.SeekableStream stream) {
        this.feature = _this;
        this.stream = stream;
    }

    /**
     * Called to read data bytes from this data source.
     *
     * @param position the starting position within the data source to read from.
     * @param buffer the destination byte array to hold the read bytes.
     * @param offset the starting position within the buffer to hold the read bytes.
     * @param size the maximum number of bytes desired to read.
     * @return the number of bytes read, or -1 on end or error
     */
    @Override
    public int readAt(final long position, final byte[] buffer, final int offset, final int size) {

        int read;

        // A zero-size request returns 0 even for a negative position.
        if (size == 0) {
            return 0;

        } else if (position < 0) {
            return -1;
        }

        try {
            if (this.position != position) {
                // seek when the requested position differs from the current one
                if (this.position >= 0 && position >= this.position + this.stream.available()) {

                    return -1;
                }

                this.stream.seek(position);
                this.position = position;
            }
            // Capped at the bytes still available, so a read never asks beyond the stream.
            final int readSize = size > this.stream.available() ? this.stream.available() : size;
            read = this.stream.read(buffer, offset, readSize);

            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (final IOException e) {

        }
        // After an IOException or a negative read, the next call seeks again.
        this.position = -1;
        return -1;
    }

    /**
     * Close this data source.
     */
    @Override
    public void close() {
    }

    /**
     * Called to get the total size in bytes of the data source.
     *
     * @return -1, the size is unknown
     */
    @Override
    public long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1;
    }
}
