package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class EventLog extends AppUtils {
    private static final EventLog INSTANCE = new EventLog();

    private EventLog() {
    }

    /** The one log (EventWaiter asks for it before it writes). */
    public static EventLog get() {
        return INSTANCE;
    }

    public static void record(boolean output, String tag, String msg) {
        log(output, tag, msg);
    }
}
