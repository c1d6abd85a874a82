package o;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sync service under the name the device check (o.DeviceVerifyTask) uses: each call hands on
 * to SyncService (the host is the running SyncService).
 */
public interface DeviceSyncHost {
    /** No session yet: the check runs again. */
    static void access$6000(DeviceSyncHost host, int retailerId, String deviceId) {
        new Thread(new DeviceVerifyTask(host, retailerId, deviceId, (Context) host)).start();
    }

    /** The cloud's devices table (rows o.DeviceRecord). */
    static SyncTable<DeviceRecord> access$3900() throws Exception {
        return new SyncTable<>(SyncService.connect().get(), "Devices", DeviceRecord.class);
    }

    static StatusReporter access$4300(DeviceSyncHost host) {
        return SyncService.access$4300((SyncService) host);
    }

    static SharedPreferences access$3000() {
        return SyncService.getPreferences();
    }

    /** The device belongs to another retailer now: keeps the new one. */
    static void access$6200(DeviceSyncHost host, int retailerId) {
        SyncService.getPreferences().edit().putInt(Session.PREF_RETAILER, retailerId).apply();
    }

    /** Keeps the site the device belongs to. */
    static void access$001(DeviceSyncHost host, Context context, String siteId) {
        SyncService.getPreferences().edit().putString("preferenceDeviceSiteId", siteId).apply();
    }

    /** Reports the device's state: its retailer, temporary mode, state and index. */
    static void access$4500(DeviceSyncHost host, int retailerId, int temporary, int state, int deviceIndex) {
        access$4300(host).send("deviceState", retailerId + "," + temporary + "," + state + "," + deviceIndex, null);
    }

    static void access$6300(DeviceSyncHost host) {
        SyncService.start((Context) host, SyncService.TASK_REFRESH, null);
    }

    static void access$6400(DeviceSyncHost host) {
        SyncService.finishTask((SyncService) host);
    }
}
