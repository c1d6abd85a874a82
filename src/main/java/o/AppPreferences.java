package o;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings under the name its screens use: the default SharedPreferences (PreferenceStore). */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return PreferenceStore.get(context);
    }
}
