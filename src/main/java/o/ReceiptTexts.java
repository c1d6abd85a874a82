package o;

import android.content.Context;
import android.preference.PreferenceManager;

/** The receipt's footer text, as the settings keep it. */
public final class ReceiptTexts {
    private ReceiptTexts() {
    }

    public static String get() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString("prefReceiptFooter", "");
    }
}
