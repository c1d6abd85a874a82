/*
 * Reads a stream to its end into one byte array and wraps a stream with a byte limit. readAllBytes
 * fills queued chunks, starting at 8192 bytes and doubling, until end of stream or the size cap,
 * then join copies exactly the bytes read into one result.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class DejavooPrintoutFeedItem {
    private static final OutputStream sink = new NullOutputStream();

    // Concatenates the queued chunks into one array of the given length.
    private static byte[] join(Queue<byte[]> queue, int totalLength) {
        byte[] result = new byte[totalLength];
        int remaining = totalLength;
        while (remaining > 0) {
            byte[] chunk = queue.remove();
            int min = Math.min(remaining, chunk.length);
            // The write position is how much is already copied: for 10000 bytes, the first
            // 8192-byte chunk lands at 0, then 1808 bytes land at 8192.
            System.arraycopy(chunk, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    // Reads the stream to its end in chunks that double in size.
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        DejavooPrintoutImageItem$Builder.checkNotNull(inputStream);
        Queue<byte[]> queue = new ArrayDeque<>(20);
        int bufferSize = 8192;
        int totalLength = 0;
        while (totalLength < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - totalLength);
            byte[] chunk = new byte[chunkSize];
            queue.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    // The last chunk may be only partly filled, and join copies only totalLength
                    // bytes.
                    return join(queue, totalLength);
                }
                offset += read;
                totalLength += read;
            }
            // Saturating doubling keeps the chunk size from overflowing int.
            bufferSize = SaturatedMath.multiply(bufferSize, 2);
        }
        // Once the cap is filled, a one-byte probe tells whether more data remains.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return join(queue, 2147483639);
    }

    public static InputStream limit(InputStream inputStream, long maxBytes) {
        return new BoundedInputStream(inputStream, maxBytes);
    }
}
