package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class EmvLog extends AppUtils {
    private EmvLog() {
    }
}
