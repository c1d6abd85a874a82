package o;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The scale link shared by the built-in and the Bluetooth scale: the commands go out on the
 * channel, each line the scale answers lands in responses. weigh asks for the weight (WeightPoller)
 * and hands the first stable reading to the listener as kilograms; fail tells the listener why none
 * came.
 */
public abstract class ScaleManager extends ScaleDevice implements ScaleChannel {

    private static final Pattern READING = Pattern.compile("^\\s*(ST|US)?[^0-9+-]*([+-]?\\s*[0-9]+(?:\\.[0-9]+)?)\\s*(kg|g)?");

    /** Set while a weighing runs. */
    public static volatile boolean reading;

    public final ScaleChannel channel = this;
    public final List<String> responses = Collections.synchronizedList(new ArrayList<String>());
    public volatile ScaleListener listener;
    public volatile boolean aborted;
    public volatile boolean dataReceived;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OutputStream output;
    private InputStream input;
    private Thread readerThread;

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decrypt(byte key, char[] data, int length) {
        return "";
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String unscramble(char[] data, int offset) {
        return "";
    }

    /** The scale's streams once its link is open (the serial line or the Bluetooth socket). */
    public synchronized void connect(InputStream in, OutputStream out) {
        input = in;
        output = out;
    }

    @Override
    public synchronized void start() {
        if (input == null || (readerThread != null && readerThread.isAlive())) {
            return;
        }
        final InputStream in = input;
        readerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        dataReceived = true;
                        if (!line.trim().isEmpty()) {
                            responses.add(line.trim());
                        }
                    }
                } catch (IOException e) {
                    AppLog.error(true, "Scale", "read " + e.getMessage());
                }
                disconnect();
            }
        }, "scale-reader");
        readerThread.setDaemon(true);
        readerThread.start();
    }

    @Override
    public synchronized boolean isConnected() {
        return output != null;
    }

    @Override
    public synchronized boolean send(String command) {
        if (output == null) {
            return false;
        }
        try {
            output.write((command + "\r\n").getBytes(StandardCharsets.US_ASCII));
            output.flush();
            return true;
        } catch (IOException e) {
            AppLog.error(true, "Scale", "send " + e.getMessage());
            return false;
        }
    }

    /** Asks the scale for the weight; the reading or the failure goes to the listener. */
    public void weigh(ScaleListener scaleListener) {
        listener = scaleListener;
        aborted = false;
        Thread thread = new Thread(new WeightPoller(this), "scale-weigh");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Reads the last answer: a stable weight goes to the listener (true). An unstable or missing one
     * waits for the next round (false), unless the time is up (inTime false): then it fails (true).
     */
    public boolean processWeight(boolean first, boolean inTime) {
        String line = null;
        synchronized (responses) {
            if (!responses.isEmpty()) {
                line = responses.get(responses.size() - 1);
            }
            responses.clear();
        }
        if (line != null) {
            Matcher m = READING.matcher(line);
            if (m.find() && !"US".equals(m.group(1))) {
                double weight = Double.parseDouble(m.group(2).replace(" ", ""));
                if ("g".equals(m.group(3))) {
                    weight /= 1000.0;
                }
                deliver(weight);
                return true;
            }
        }
        if (!inTime) {
            fail(line == null ? "The scale does not answer" : "The weight is not stable");
            return true;
        }
        return false;
    }

    private void deliver(final double weight) {
        reading = false;
        final ScaleListener target = listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onMessage("Scale", AppUtils.formatAmount(weight), Double.valueOf(weight));
            }
        });
    }

    /** The weighing ends without a weight: the listener hears why. */
    public void fail(final String message) {
        reading = false;
        final ScaleListener target = listener;
        AppLog.warn(true, "Scale", "fail " + message);
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onMessage("Scale", message, null);
            }
        });
    }

    /** The weighing was aborted: nothing goes to the listener. */
    public void handleAbort() {
        reading = false;
        aborted = false;
        responses.clear();
    }

    @Override
    public void release() {
        disconnect();
    }

    public synchronized void disconnect() {
        try {
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            AppLog.error(true, "Scale", "close " + e.getMessage());
        }
        output = null;
        input = null;
    }
}
