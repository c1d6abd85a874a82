package o;

import android.content.SharedPreferences;

/**
 * Whether the cloud changed this terminal's settings since the user was last told: the flag
 * (prefSessionCloudNotice) the home screen reads when a sync ends (AppState.shouldShowNotice).
 */
public final class CloudSyncState {
    static final String PREF_NOTICE = "prefSessionCloudNotice";

    private CloudSyncState() {
    }

    public static void setUpdated(Boolean updated) {
        SharedPreferences prefs = Session.prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(PREF_NOTICE, Boolean.TRUE.equals(updated)).apply();
        }
    }
}
