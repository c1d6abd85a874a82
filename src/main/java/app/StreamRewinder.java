package app;

import java.io.InputStream;
import o.BufferPool;

/**
 * Wraps an image stream so that it can be rewound to its start for each reader.
 */
final class StreamRewinder {
    final BufferedImageStream stream;

    StreamRewinder(InputStream is, BufferPool pool) {
        this.stream = new BufferedImageStream(is);
    }
}
