package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class StringUtil extends AppUtils {
    private StringUtil() {
    }

    public static String concat(String s, Object o) {
        return Checks.concat(s, o);
    }
}
