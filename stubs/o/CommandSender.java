package o;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the Sewoo Android SDK: writes command bytes to the printer link (StreamHolder). */
public final class CommandSender {
    public static CommandSender instance;
    private volatile int sending;

    /** Writes the bytes (flushing them when asked); false when no link is open or it fails. */
    public boolean send(byte[] bytes, boolean flush) {
        StreamHolder holder = StreamHolder.instance;
        OutputStream out = holder == null ? null : holder.outputStream;
        if (out == null) {
            return false;
        }
        synchronized (this) {
            sending++;
            try {
                out.write(bytes);
                if (flush) {
                    out.flush();
                }
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                sending--;
            }
        }
    }

    /** Whether no command is being written now. */
    public boolean isIdle() {
        return sending == 0;
    }
}
