/*
 * Drives four LEDs, a red and a green on each of two sides, by turning each on/off request into a
 * text command such as "LED01ON" and sending it through the registered listener. Each write runs
 * on its own thread and claims the shared busy flag through tryAcquire, so only one send is in
 * progress at a time, and the writer clears the flag when done. blinkLights starts a worker that
 * swaps the two sides every second until blinking is cleared, then turns every LED off.
 * getInstance creates the single instance on first call and starts the startup task then.
 */
package o;

import java.nio.charset.Charset;

public final class LedController {
    public static final Sentinel sentinel = new Sentinel();

    private static LedController instance;

    private static BaudRate listener;

    /**
     * Set by tryAcquire under the class lock and cleared by the writer thread after its send;
     * setBusy lets callers force it either way.
     */
    private static volatile boolean busy;

    /**
     * The blink worker checks this once per two-second cycle, so clearing it stops the loop only
     * after the current cycle ends.
     */
    private static volatile boolean blinking;

    public static final void setBusy(boolean busy) {
        LedController.busy = busy;
    }

    public static final void setListener(BaudRate listener) {
        LedController.listener = listener;
    }

    public static final BaudRate getListener() {
        return listener;
    }

    public static void setLeftGreenLed(boolean onOff) {
        Log2.concat("setLGreenLed ", onOff);
        Util.trace();

        // Side 1 is the left LED and side 2 the right.
        String data = getGreenLedCommand(1, onOff);

        if (!Util.isEmpty(data)) {
            writeToPort(data);
        }
    }

    public static void setLeftRedLed(boolean onOff) {
        Log2.concat("setLRedLed ", onOff);
        Util.trace();

        String data = getRedLedCommand(1, onOff);

        if (!Util.isEmpty(data)) {
            writeToPort(data);
        }
    }

    public static void setRightGreenLed(boolean onOff) {
        Log2.concat("setRGreenLed ", onOff);
        Util.trace();

        String data = getGreenLedCommand(2, onOff);

        if (!Util.isEmpty(data)) {
            writeToPort(data);
        }
    }

    public static void setRightRedLed(boolean onOff) {
        Log2.concat("setRRedLed ", onOff);
        Util.trace();

        String data = getRedLedCommand(2, onOff);

        if (!Util.isEmpty(data)) {
            writeToPort(data);
        }
    }

    public static void turnAllOff() {
        Util.trace();

        // Each of the four off commands is queued as its own write; any exception is logged with
        // its message instead of propagating.
        try {
            String data;

            data = getRedLedCommand(1, false);

            if (!Util.isEmpty(data)) {
                writeToPort(data);
            }

            data = getRedLedCommand(2, false);

            if (!Util.isEmpty(data)) {
                writeToPort(data);
            }

            data = getGreenLedCommand(1, false);

            if (!Util.isEmpty(data)) {
                writeToPort(data);
            }

            data = getGreenLedCommand(2, false);

            if (!Util.isEmpty(data)) {
                writeToPort(data);
            }
        } catch (Exception e) {
            Util.log(true, "ExampleCoTrafficLight", Log2.concat("turnAllOFF ", e.getMessage()));
        }
    }

    public final void blinkLights(boolean onOff) {
        Log2.concat("blinkLights ", onOff);
        Util.trace();

        // Set before the thread starts so the loop sees true on its first check.
        blinking = onOff;

        if (onOff) {
            // Phase one lights left green and right red, phase two swaps them, and each phase
            // holds 1000 ms. An interrupt during sleep jumps to the catch and skips turnAllOff.
            Runnable task = () -> {
                try {
                    while (blinking) {
                        setLeftRedLed(false);
                        setRightGreenLed(false);
                        setLeftGreenLed(true);
                        setRightRedLed(true);

                        Thread.sleep(1000);

                        setLeftGreenLed(false);
                        setRightRedLed(false);
                        setLeftRedLed(true);
                        setRightGreenLed(true);

                        Thread.sleep(1000);
                    }

                    turnAllOff();
                } catch (Exception e) {
                    // Ignore
                }
            };

            Thread thread = new Thread(task);

            thread.start();
        }
    }

    private static String getGreenLedCommand(int side, boolean onOff) {
        String str;

        // Side 1 maps to LED03 and any other value to LED04.
        if (side == 1) {
            str = onOff ? "LED03ON" : "LED03OFF";
        } else {
            str = onOff ? "LED04ON" : "LED04OFF";
        }

        return str;
    }

    private static String getRedLedCommand(int side, boolean onOff) {
        String str;

        // Side 1 maps to LED01 and any other value to LED02.
        if (side == 1) {
            str = onOff ? "LED01ON" : "LED01OFF";
        } else {
            str = onOff ? "LED02ON" : "LED02OFF";
        }

        return str;
    }

    private static void writeToPort(String data) {
        // The caller returns at once, and the order in which queued commands are sent depends on
        // which writer thread wins tryAcquire first.
        Runnable task = () -> {
            try {
                Log2.concat("writeToPort ", data);
                Util.trace();

                // Wait up to 40 x 50 ms for a pending write to finish
                int timeout = 40;

                // Polls up to 40 times at 50 ms intervals, giving up after about 2 seconds.
                while (timeout > 0 && !tryAcquire()) {
                    Thread.sleep(50);
                    --timeout;
                }

                // On timeout this thread never took the flag, so it returns without clearing the
                // holder's claim.
                if (timeout <= 0) {
                    return;
                }

                String str2;

                // For example "LED01ON" becomes "LED01ON\r\n" before UTF-8 encoding.
                str2 = Log2.concat(data, "\r\n");
                Charset charset = Charset.forName("UTF-8");
                byte[] buffer2 = str2.getBytes(charset);

                // Read into a local so a concurrent setListener cannot change it between the null
                // check and the send; with no listener the command is dropped.
                BaudRate current = listener;

                if (current != null) {
                    current.send(buffer2);
                }
            } catch (Exception ignored) {
            }

            // Reached after a send or a caught exception, releasing the flag for the next writer.
            busy = false;
        };

        Thread thread = new Thread(task);

        thread.start();
    }

    /**
     * Synchronized so the check and set happen as one step across writer threads.
     */
    private static synchronized boolean tryAcquire() {
        if (busy) {
            return false;
        }
        busy = true;
        return true;
    }

    public static final LedController getInstance(int val) {
        Util.trace();

        // The hint is updated on every call, even when the instance already exists.
        Util.setHint(val);

        if (instance != null) {
            return instance;
        } else {
            instance = new LedController();

            Runnable task = BackgroundTasks.STARTUP;

            Thread thread = new Thread(task);

            thread.start();

            return instance;
        }
    }

    public static final class Sentinel {
        private Sentinel() {}
    }
}
