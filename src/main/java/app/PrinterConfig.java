package app;

import android.content.Context;

import o.PreferenceHelper;

/** How the printer lays out text: right to left for the Hebrew and Arabic print languages. */
public final class PrinterConfig {
    public final Context context;
    public final boolean rightToLeft;

    public PrinterConfig(Context context) {
        this.context = context;
        java.lang.String language = context == null ? "iw"
                : PreferenceHelper.getDefaultSharedPreferences(context).getString("preferencePrintLanguages", "iw");
        this.rightToLeft = "iw".equals(language) || "ar".equals(language);
    }
}
