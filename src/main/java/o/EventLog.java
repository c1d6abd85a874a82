package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class EventLog extends AppUtils {
    private EventLog() {
    }

    public static void record(boolean output, String tag, String msg) {
        log(output, tag, msg);
    }
}
