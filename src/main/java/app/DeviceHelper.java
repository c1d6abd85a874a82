/*
 * Answers questions about the running app and device: screen orientation, keeping the screen on
 * while plugged into AC power, the app's version name and code, a display name for the device,
 * colors, and which kind of terminal the hardware is. The terminal checks first read the hardware
 * type stored under preferenceDeviceHwType through ContextHolder's context, and some fall back to
 * Build properties. Four of the checks cache their answer in static fields, so the first call
 * fixes the result for the whole process. A call made before ContextHolder has a context can
 * therefore cache an answer that ignores the stored type.
 */
package app;
import o.PreferenceStore;
import o.ContextHolder;
import util.AppLogger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ToneGenerator;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * Every member is static, and the tri-state caches are shared across the process. Nothing here
 * resets a cache once it holds 1 or -1, so later preference changes are not seen by those checks.
 */
public final class DeviceHelper {
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat dateTimeFormat;
    /**
     * While true, setLockRotation requests portrait whatever lockRotation says. It starts false,
     * resetForcePortrait sets it, and nothing here clears it.
     */
    private static boolean forcePortrait;
    // Cached detection results: 1 = detected, -1 = not detected, 0 = not checked yet
    private static int hwState;
    /**
     * Cache for isPosDevice, using the same encoding as hwState.
     */
    private static int startState;
    private static int readState;
    /**
     * Cache for isSaturnDevice.
     */
    private static int customState;
    /**
     * Cache for isLandiDevice.
     */
    private static int writeState;
    private static int cachedMode;
    private static int cachedType;
    private static int cachedStatus;
    private static int cachedOption;
    private static int cachedSetting;
    private static int cachedValue;
    private static Pattern pattern;
    private static ToneGenerator toneGenerator;
    private static int index = 1;
    private static int counter = 0;
    private static AppLogger logger = null;
    /**
     * The logger calls below run only when level is 4 or less, and level starts at 8.
     */
    private static int level = 8;
    private static char[] emptyChars = new char[0];

    public static void resetForcePortrait() {
        forcePortrait = true;
    }

    /**
     * Picks the orientation in priority order: forcePortrait wins; otherwise false gives
     * unspecified, letting the system choose, and true locks the orientation the screen is
     * currently in. A null activity only logs and returns. When forcePortrait is false,
     * lockRotation is unboxed, so a null Boolean throws NullPointerException.
     */
    public static void setLockRotation(final Activity activity, final Boolean lockRotation) {
        String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        String msg = ("lockRotation :" + lockRotation);
        if (level <= 4) {
            logger.log(tag, "", msg);
        }
        if (activity == null) {
            tag = decodeString(false, new int[]{}, new byte[]{}).intern();
            msg = ("can not set lockRotation");
            if (level <= 4) {
                logger.log(tag, "", msg);
            }
            return;
        }
        if (forcePortrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (!lockRotation) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
    }

    /**
     * Turns keep-screen-on on only when AC power is plugged in. It never turns the flag off, and
     * any exception is swallowed.
     */
    public static void keepScreenOn(Context context, final View view) {
        String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        String msg = ("keepScreenOnWhenCharging");
        if (level <= 4) {
            logger.log(tag, "", msg);
        }
        if (context == null || view == null) {
            return;
        }
        try {
            // A null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
            // registering anything, so there is nothing to unregister later.
            final Intent batteryStatus = context.registerReceiver((BroadcastReceiver) null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryStatus == null) {
                return;
            }
            // EXTRA_PLUGGED is 0 on battery power. Only BATTERY_PLUGGED_AC matches, so USB or
            // wireless charging leaves the view unchanged.
            final int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean charging = status == BatteryManager.BATTERY_PLUGGED_AC;
            if (charging) {
                view.setKeepScreenOn(true);
            }
        } catch (Exception ae) {
            return;
        }
    }

    /**
     * Returns this package's versionName. It returns "" for a null context, a missing
     * PackageManager, a blank package name, or any exception, which is also logged.
     */
    public static String getAppVersion(final Context context) {
        String version = "";
        if (context == null) {
            return version;
        }

        try {
            final PackageManager manager = context.getPackageManager();
            if (manager == null) {
                return version;
            }
            final String pk = context.getPackageName();
            if (pk == null || TextUtils.isEmpty(pk.trim())) {
                return version;
            }
            final PackageInfo info = manager.getPackageInfo(pk, 0);
            if (info != null) {
                version = info.versionName;
            }
        } catch (Exception e) {
            writeLog(true, decodeString(false, new int[]{}, new byte[]{}).intern(),
                    "getAppVersion exception: " + e.getMessage());
            return "";
        }
        return version;
    }

    /**
     * Unlike getAppVersion, this has no null check on context. A null context throws
     * NullPointerException inside the try, which is caught, logged, and yields 0. The same 0 comes
     * back for a missing manager or a blank package name.
     */
    public static long getAppVersionCode(final Context context) {
        long version = 0;
        try {
            PackageManager manager = context.getPackageManager();
            if (manager == null) {
                return 0;
            }
            String pk = context.getPackageName();
            if (pk == null || TextUtils.isEmpty(pk.trim())) {
                return 0;
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (info != null) {
                // getLongVersionCode exists from API 28 and also carries versionCodeMajor in its
                // upper 32 bits. Older releases only offer the int versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    version = info.getLongVersionCode();
                } else {
                    version = info.versionCode;
                }
            }
        } catch (Exception e) {
            writeLog(true, decodeString(false, new int[]{}, new byte[]{}).intern(),
                    "getAppVersionCode exception: " + e.getMessage());
        }
        return version;
    }

    /**
     * True only when none of these three checks matches; isPosDevice and isOtherPosDevice are not
     * consulted. Calling it also fills the caches of isLandiDevice and isSaturnDevice.
     */
    public static boolean isGenericDevice() {
        return !isLandiDevice() && !isSaturnDevice() && !isPosTDevice();
    }

    /**
     * Uses Build.VERSION.CODENAME as the prefix and appends the SDK number with no separator. For
     * example, CODENAME "REL", MODEL "X1" and SDK 30 give "REL X130". If the model already starts
     * with the codename, the result is just the capitalised model plus the SDK number.
     */
    public static String getDeviceName() {
        final String brand = Build.VERSION.CODENAME;
        final String model = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (model.startsWith(brand)) {
            return formatName(model) + String.valueOf(sdkVersion);
        }
        return formatName(brand) + " " + model + String.valueOf(sdkVersion);
    }

    /**
     * Context.getColor applies the theme from API 23 on. Older releases use Resources.getColor,
     * which takes no theme.
     */
    public static int getColorCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Tests bit 0x80 of the stored hardware type; for example, 0x83 sets hwState to 1 and returns
     * true. A null context, or a stored mode with the bit clear, caches -1 for good. A missing
     * preferenceMCRMode (read as -1) returns true without caching, so a later call reads the
     * preferences again.
     */
    public static boolean checkHwType() {
        if (hwState == 1) {
            return true;
        } else if (hwState != -1) {
            Context context = ContextHolder.getContext();
            if (context != null) {
                SharedPreferences preferences = PreferenceStore.getPreferences(context);
                long hwType = preferences.getLong("preferenceDeviceHwType", 0);
                int sdkType = preferences.getInt("preferenceMCRMode", -1);
                // No reader mode stored yet: report true without caching
                if (sdkType < 0) {
                    return true;
                }
                if ((hwType & 0x80L) == 0x80L) {
                    hwState = 1;
                    return true;
                }
            }
            hwState = -1;
            return false;
        } else {
            return false;
        }
    }

    /**
     * Evaluation stops at the first match, so later checks may never run and fill their caches.
     * The last two checks read preferences on every call.
     */
    public static boolean isTerminal() {
        return isPosDevice() || isLandiDevice() || isSaturnDevice() || isPosTDevice() || isOtherPosDevice();
    }

    /**
     * A stored type of 1 wins and is cached. Otherwise Build.DISPLAY and Build.MODEL decide, and
     * that result is cached too, including when the context is null.
     */
    public static boolean isPosDevice() {
        if (startState == 1) {
            return true;
        } else if (startState == -1) {
            return false;
        } else {
            Context context = ContextHolder.getContext();
            if (context != null) {
                SharedPreferences preferences = PreferenceStore.getPreferences(context);
                long hwType = preferences.getLong("preferenceDeviceHwType", 0);
                // The low seven bits hold the stored hardware type
                if ((hwType & 0x7fL) == 1L) {
                    startState = 1;
                    return true;
                }
            }
            final String buildDisplay = Build.DISPLAY;
            String model;
            if (buildDisplay == null || TextUtils.isEmpty(buildDisplay.trim())) {
                startState = -1;
                return false;
            }
            if (Build.MODEL == null || TextUtils.isEmpty(Build.MODEL.trim())) {
                model = "";
            } else {
                model = Build.MODEL;
            }
            // Lower-casing makes the marker matches case-insensitive. Falling back to "" for the
            // model lets it be lower-cased without a null check.
            final String lowerDisplay = buildDisplay.toLowerCase();
            final String lowerModel = model.toLowerCase();

            if (lowerDisplay.contains("") || lowerDisplay.contains("anypos") || lowerDisplay.contains("padpos")
                    || lowerDisplay.contains("wintec") || lowerModel.contains("wintec")) {
                startState = 1;
                return true;
            } else {
                startState = -1;
                return false;
            }
        }
    }

    /**
     * A stored type of 2 (for example, 0x82 masks to 2) returns true and caches it. Otherwise the
     * build fingerprint decides.
     */
    public static boolean isLandiDevice() {
        if (writeState == 1) {
            return true;
        } else if (writeState != -1) {
            Context context = ContextHolder.getContext();
            if (context != null) {
                SharedPreferences preferences = PreferenceStore.getPreferences(context);
                long hwType = preferences.getLong("preferenceDeviceHwType", 0);
                if ((hwType & 0x7fL) == 2L) {
                    writeState = 1;
                    return true;
                }
            }
            // A blank fingerprint caches -1. Otherwise a case-insensitive substring match on the
            // fingerprint decides, and the answer is cached either way.
            final String fingerprint = Build.FINGERPRINT;
            if (fingerprint == null || TextUtils.isEmpty(fingerprint.trim())) {
                writeState = -1;
                return false;
            } else if (fingerprint.toLowerCase().contains("landi")) {
                writeState = 1;
                return true;
            } else {
                writeState = -1;
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same pattern as isLandiDevice, but with stored type 3 and a different fingerprint marker.
     */
    public static boolean isSaturnDevice() {
        if (customState == 1) {
            return true;
        } else if (customState != -1) {
            Context context = ContextHolder.getContext();
            if (context != null) {
                SharedPreferences preferences = PreferenceStore.getPreferences(context);
                long hwType = preferences.getLong("preferenceDeviceHwType", 0);
                if ((hwType & 0x7fL) == 3L) {
                    customState = 1;
                    return true;
                }
            }
            final String fingerprint = Build.FINGERPRINT;
            if (fingerprint == null || TextUtils.isEmpty(fingerprint.trim())) {
                customState = -1;
                return false;
            } else if (fingerprint.toLowerCase().contains("saturn1000")) {
                customState = 1;
                return true;
            } else {
                customState = -1;
                return false;
            }
        } else {
            return false;
        }
    }

    // A terminal whose stored hardware type (preferenceDeviceHwType, low seven bits) is 4.
    public static boolean isPosTDevice() {
        return storedHwType() == 4L;
    }

    // A terminal whose stored hardware type is 5.
    public static boolean isOtherPosDevice() {
        return storedHwType() == 5L;
    }

    /**
     * Nothing is cached here; preferences are read on every call. A null context gives 0, which
     * matches none of the type numbers tested. Masking 0x84 with 0x7f gives 4, so the 0x80 flag
     * that checkHwType tests does not affect the type.
     */
    private static long storedHwType() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return 0L;
        }
        return PreferenceStore.getPreferences(context).getLong("preferenceDeviceHwType", 0) & 0x7fL;
    }

    // The name with its first letter in upper case.
    private static String formatName(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        char first = name.charAt(0);
        // Only the first character changes, so "rel" becomes "Rel". A name that already starts in
        // upper case is returned as it is.
        return Character.isUpperCase(first) ? name : Character.toUpperCase(first) + name.substring(1);
    }

    /**
     * Passes the flag, tag and message straight to AppUtils.log.
     */
    private static void writeLog(boolean output, String tag, String message) {
        o.AppUtils.log(output, tag, message);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    private static String decodeString(boolean flag, int[] data, byte[] key) {
        return "";
    }
}
