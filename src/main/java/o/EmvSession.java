package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class EmvSession extends AppUtils {
    public EmvSession() {
    }
}
