package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session as the device check (o.DeviceVerifyTask) sees it: the retailer's account,
 * the device's status (-1 blocked) and the catalog's updater.
 */
public final class CloudSession {
    static final String PREF_DEVICE_STATUS = "preferenceDeviceStatus";

    /** The device's status, kept in the default SharedPreferences. */
    public static final class DeviceStatus {
        public void setStatus(int status) {
            SharedPreferences prefs = Session.prefs();
            if (prefs != null) {
                prefs.edit().putInt(PREF_DEVICE_STATUS, status).apply();
            }
        }
    }

    /** Pulls the cloud's tables anew (the sync service's refresh). */
    public static final class Updater {
        public void refresh() {
            Context context = ContextHolder.getContext();
            if (context != null) {
                SyncService.start(context, SyncService.TASK_REFRESH, null);
            }
        }
    }

    private CloudSession() {
    }

    /** The signed-in retailer's account, or null before sign-in. */
    public static app.RetailerAccount getSession() {
        return Session.getRetailer();
    }

    public static DeviceStatus getDeviceStatus() {
        return new DeviceStatus();
    }

    public static Updater getUpdater() {
        return new Updater();
    }
}
