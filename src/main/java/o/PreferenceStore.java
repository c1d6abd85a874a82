package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: the default SharedPreferences of the application, under two names.
 */
public final class PreferenceStore {
    private final Context context;

    private PreferenceStore() {
        context = null;
    }

    public PreferenceStore(Context context) {
        this.context = context;
    }

    /** The terminal's settings as a site or a retailer keeps them (PreferenceList's snapshot): keys and values. */
    public static final class Snapshot {
        public final String key;
        public final String value;

        Snapshot(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public Snapshot getSnapshot() {
        PreferenceList.Snapshot values = new PreferenceList(context).readValues();
        return new Snapshot(values.keys, values.values);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }
}
