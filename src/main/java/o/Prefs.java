package o;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings under the name the Z document reads them by: the default shared preferences. */
public final class Prefs {

    private Prefs() {
    }

    public static SharedPreferences get(Context context) {
        return AppPrefs.get(context);
    }
}
