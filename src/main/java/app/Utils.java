package app;

/** The app package's name for the utilities of o.AppUtils. */
public final class Utils extends o.AppUtils {

    private Utils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
