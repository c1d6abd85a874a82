package o;

import android.os.Handler;

/**
 * Stand-in for the Sewoo Android SDK: the magnetic card reader of the printer. start() puts the
 * printer in MSR mode (the reader's bytes then go to the handler) and answers 64 when the command
 * went out; stop() ends it.
 */
public final class MsrSession {
    public static final int MSR_READY = 64;
    private static final MsrSession instance = new MsrSession();
    public volatile Handler handler;
    volatile boolean reading;

    private MsrSession() {
    }

    public static MsrSession getInstance() {
        return instance;
    }

    public int start() {
        if (CommandSender.instance == null) {
            CommandSender.instance = new CommandSender();
        }
        // ESC M 1: the card reader on
        if (!CommandSender.instance.send(new byte[]{27, 77, 1}, true)) {
            return -1;
        }
        reading = true;
        return MSR_READY;
    }

    public void stop() {
        reading = false;
        if (CommandSender.instance != null) {
            // ESC M 0: the card reader off
            CommandSender.instance.send(new byte[]{27, 77, 0}, true);
        }
    }
}
