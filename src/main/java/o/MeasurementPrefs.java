package o;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement's stored settings: the consent settings and the app instance id. */
final class MeasurementPrefs {
    private final SharedPreferences prefs;
    final StringPref appInstanceId;

    MeasurementPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.appInstanceId = new StringPref("app_instance_id");
    }

    /** The stored consent; none stored counts as granted. */
    ConsentStatus getConsentStatus() {
        return ConsentStatus.fromSettings(prefs.getString("consent_settings", null));
    }

    /** One stored text; null removes it. */
    final class StringPref {
        private final java.lang.String key;

        StringPref(java.lang.String key) {
            this.key = key;
        }

        java.lang.String get() {
            return prefs.getString(key, null);
        }

        void set(java.lang.String value) {
            if (value == null) {
                prefs.edit().remove(key).apply();
            } else {
                prefs.edit().putString(key, value).apply();
            }
        }
    }
}
