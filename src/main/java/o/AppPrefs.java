package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's settings: the default shared preferences. */
public final class AppPrefs {

    private AppPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether exports are also kept on the terminal (setting prefLocalExport). */
    public static final String PREF_LOCAL_EXPORT = "prefLocalExport";

    public static String getDeviceId() {
        return AppUtils.getDeviceId(ContextHolder.getContext());
    }

    public static String getDeviceName() {
        return app.DeviceHelper.getDeviceName();
    }

    /** The terminal's own SendGrid key ("" when the app's default is used). */
    public static String getSendGridApiKey() {
        return get(ContextHolder.getContext()).getString(SendGridMail.PREF_API_KEY, "");
    }

    public static boolean isLocalExportEnabled() {
        return get(ContextHolder.getContext()).getBoolean(PREF_LOCAL_EXPORT, false);
    }
}
