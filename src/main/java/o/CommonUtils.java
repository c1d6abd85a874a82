package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class CommonUtils extends AppUtils {
    private CommonUtils() {
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
