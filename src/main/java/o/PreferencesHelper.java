package o;

import android.content.Context;
import android.content.SharedPreferences;

/** Another name of the app's settings (PreferenceStore): the default SharedPreferences. */
public final class PreferencesHelper {
    private PreferencesHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceStore.getPreferences(context);
    }
}
