package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class AidLoader extends AppUtils {
    public AidLoader() {
    }
}
