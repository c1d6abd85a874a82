package o;

/** Another name of the app's logging and helper facade: everything is in AppUtils. */
public final class Utils extends AppUtils {
    private Utils() {
    }

    /** Whether a field's text is empty (o.ShopIdFocusListener). */
    public static boolean isTextEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Whether a print dialog (PrintFragment) has a document on its way to the printer: kept in the settings. */
    public static void setPrinting(android.content.Context context, Boolean printing) {
        if (context != null) {
            PreferenceStore.getPreferences(context).edit().putBoolean("prefPrinting", printing).apply();
        }
    }

    public static final class Common {
        private Common() {
        }

        public static void checkMainThread() {
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                throw new IllegalStateException("Not in application's main thread");
            }
        }

        // The ASCII digits bytes[from, to) read in the given radix.
        public static int parse(byte[] bytes, int from, int to, int radix) {
            return Integer.parseInt(new String(bytes, from, to - from, java.nio.charset.StandardCharsets.US_ASCII), radix);
        }
    }

    /** A scanned text that the item list ignores: a department name's empty code. */
    public static boolean isIgnored(String text) {
        return isExcluded(text);
    }

    /** The client that a screen's requests run on (o.Request). */
    public static Client createClient(android.content.Context context) {
        return new Client(context);
    }
}
