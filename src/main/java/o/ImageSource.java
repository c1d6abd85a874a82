/*
 * Holds a URL string; each getBytes call downloads that URL's whole content into memory.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** An image at a URL; ImageDecodeTask decodes the bytes that getBytes downloads. */
final class ImageSource {
    final String name;

    ImageSource(String name) {
        this.name = name;
    }

    /**
     * Blocks until the stream ends, copying 8 KB at a time; try-with-resources closes the stream
     * even when a read throws.
     */
    byte[] getBytes() throws IOException {
        try (InputStream in = new URL(name).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
