/*
 * Polls every 25 ms, counting from construction, until the given timeout has passed twice. After
 * the first timeout it resends the data through the shared CommandSender and restarts the clock.
 * After the second timeout it closes the shared input and output streams and stops. Example with
 * timeout 1000: a resend about one second in, then closing about one second after that.
 */
package app;

import o.CommandSender;
import o.StreamHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ResendTimeoutTask implements Runnable {
    private long timeout;
    private long lastTime;
    private byte[] data;

    public ResendTimeoutTask(byte[] data, long timeout) {
        this.data = data;
        this.lastTime = System.currentTimeMillis();
        this.timeout = timeout;
    }

    // Resends the data once after the first timeout, then closes the streams after the next one.
    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (StreamHolder.instance == null) {
                StreamHolder.instance = new StreamHolder();
            }
            // Both streams are read once here, so later changes to the shared holder are not seen
            // by this loop.
            OutputStream os = StreamHolder.instance.outputStream;
            if (StreamHolder.instance == null) {
                StreamHolder.instance = new StreamHolder();
            }
            InputStream is = StreamHolder.instance.inputStream;
            int count = 0;
            boolean keepGoing = true;
            while (keepGoing) {
                if (System.currentTimeMillis() - this.lastTime > this.timeout) {
                    if (count == 0) {
                        this.lastTime = System.currentTimeMillis();
                        // The resend is skipped when there is no data or no output stream, yet the
                        // count still advances, so the next timeout still closes the streams.
                        if (this.data != null && os != null) {
                            if (CommandSender.instance == null) {
                                CommandSender.instance = new CommandSender();
                            }
                            CommandSender.instance.send(this.data, true);
                        }
                        count = 1;
                    } else {
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                        keepGoing = false;
                    }
                }
                // Any IOException or interrupt during the loop ends the task silently.
                Thread.sleep(25L);
            }
        } catch (IOException | InterruptedException e) {
        }
    }
}
