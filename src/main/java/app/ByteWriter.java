package app;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bytes to the port or file named by its path (a device node such as /dev/ttyS1, or a file),
 * each write appended; the listener hears how many bytes went out.
 */
public final class ByteWriter {

    public interface Listener {
        void onWritten(int count);
    }

    private final String path;
    private Listener listener;

    public ByteWriter(String path) {
        this.path = path;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void write(byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(bytes);
        }
        if (listener != null) {
            listener.onWritten(bytes.length);
        }
    }
}
