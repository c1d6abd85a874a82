package o;

import android.content.Context;

/** The language the app's screens are in. */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** The language code of the context's configuration ("en", "iw", ...). */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
