package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class Util extends AppUtils {
    private Util() {
    }

    /** The text as a left-to-right display shows it: a right-to-left language's text is reversed. */
    public static String prepareText(String text, String language) {
        if ("iw".equals(language) || "he".equals(language) || "ar".equals(language)) {
            return new StringBuilder(text).reverse().toString();
        }
        return text;
    }
}
