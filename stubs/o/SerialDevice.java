package o;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native serial line (a tty opened through JNI). Each open path is one line: what the
 * app sends is kept in {@link #written}; bytes that the attached device sends are handed in through
 * {@link #receive} and reach the callback, as the native reader thread would hand them on.
 */
public final class SerialDevice {
    public interface SerialLineSink {
        void onDataReceived(byte[] buffer, int length);
    }

    private static final Map<String, SerialDevice> LINES = new HashMap<>();

    public final String path;
    public final int rate;
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    public SerialLineSink callback;

    private SerialDevice(String path, int rate) {
        this.path = path;
        this.rate = rate;
    }

    public static synchronized SerialDevice open(String path, int rate) {
        SerialDevice device = new SerialDevice(path, rate);
        LINES.put(path, device);
        return device;
    }

    /** The line last opened at this path, or null. */
    public static synchronized SerialDevice line(String path) {
        return LINES.get(path);
    }

    public synchronized boolean sendText(String text) {
        byte[] bytes = text.getBytes(CharsetHolder.DEFAULT);
        written.write(bytes, 0, bytes.length);
        return true;
    }

    /** The attached device sends these bytes. */
    public void receive(byte[] bytes) {
        SerialLineSink sink = callback;
        if (sink != null) {
            sink.onDataReceived(bytes, bytes.length);
        }
    }
}
