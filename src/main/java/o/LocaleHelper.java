/*
 * Chooses the language for printed text from a preference and holds a Context whose resources use
 * that language. getString then formats strings in that language rather than always in the
 * device's.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class LocaleHelper {
    public Context context;
    public boolean isEnglish;

    public LocaleHelper(Context context) {
        if (context != null) {
            // The preference defaults to the first entry of the array resource. Entries are
            // compared with equals, so a stored value must match exactly.
            java.lang.String[] stringArray = context.getResources().getStringArray(2130903066);
            java.lang.String string = PreferenceUtils.getPreferences(context).getString("preferencePrintLanguages", stringArray[0]);
            // this entry follows the device language
            if (string.equals(stringArray[3])) {
                string = currentLanguage(context);
            }
            // Only en, iw and ar are kept. Any other choice, including a device language outside
            // those three, falls back to iw.
            if (!(string.equals("en") || string.equals("iw") || string.equals("ar"))) {
                string = "iw";
            }
            java.lang.String currentLanguage = currentLanguage(context);
            if (string.equals("en")) {
                this.isEnglish = true;
            } else {
                this.isEnglish = false;
            }
            // When the device already uses the chosen language, the given context is kept and no
            // configuration context is built.
            if (currentLanguage.equals(string)) {
                this.context = context;
                return;
            }
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(new Locale(string));
            this.context = context.createConfigurationContext(configuration);
        }
    }

    private static java.lang.String currentLanguage(Context context) {
        // API 24 and later reads the first locale of the list; older versions read the single
        // locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public final java.lang.String getString(int i, java.lang.String str, java.lang.String str2, java.lang.String str3) {
        Context context = this.context;
        // Only a null context passed to the constructor leaves this null, and then every lookup
        // returns an empty string.
        if (context == null) {
            return "";
        }
        return context.getString(i, str, str2, str3);
    }
}
