/*
 * Three static getters under different names. Each returns the same default SharedPreferences for
 * the given context through PreferenceStore, so values written through one are read by the others.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

/** Another name of the app's settings (PreferenceStore): the default SharedPreferences. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceStore.getPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceStore.getPreferences(context);
    }

    public static SharedPreferences getMainPreferences(Context context) {
        return PreferenceStore.getPreferences(context);
    }
}
