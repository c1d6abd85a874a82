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

    /** The sites of the retailer as the cloud gave them (a JSON array of rows with site_id and site_address), or "". */
    public static final String PREF_SITES = "prefCloudSites";

    /** The signed-in user's permission n: the flags that the report pages check. */
    public static Boolean getFlag(int n) {
        return Session.hasPermission(n);
    }

    /** Whether the terminal works at a site of its own: its reports may then cover that site alone. */
    public static Boolean isLocalSiteMode() {
        return Session.isSiteActive();
    }

    public static String getSiteId() {
        return Session.getSiteNumber();
    }

    public static String getSiteName() {
        return Session.getSiteName();
    }

    public static String getCachedSiteList() {
        return Session.setting(PREF_SITES);
    }

    /** How many sites the kept list holds (0 when none is kept). */
    public static int getSiteCount() {
        try {
            String sites = getCachedSiteList();
            return AppUtils.isEmpty(sites) ? 0 : new org.json.JSONArray(sites).length();
        } catch (org.json.JSONException e) {
            return 0;
        }
    }
    /** The open payment-device session, or null while none is open. */
    public static DeviceSession session;

    public static DeviceSession getSession() {
        return session;
    }

    /** Whether the installed app is a debuggable build. */
    public static boolean isDebugBuild() {
        android.content.Context context = app.App.getAppContext();
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getDeviceModel() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    public static String getAppVersion() {
        android.content.Context context = app.App.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}
