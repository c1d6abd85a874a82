/*
 * Drives two kinds of hardware barcode scanners with broadcast intents. One path sends a nested
 * profile configuration bundle and then a soft trigger. The other claims or releases a scanner,
 * and presses and releases its trigger on main-thread timers; these broadcasts go through
 * sendToReceivers as explicit copies. The class also logs view-item analytics events, putting
 * placeholders in blank fields, and posts toasts on an activity's UI thread. Most methods rewrite
 * the shared static counter and altCounter, and log tags come from decodeString, which holds
 * DecryptState.lock while it runs.
 */
package app;
import o.DecryptState;
import o.AppUtils;
import o.ToastRunnable;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ScannerHelper {

    /**
     * counter and altCounter are only ever set to some positive sum % 128, so both stay in 0..127;
     * each method reads one and writes the other.
     */
    private static int counter = 1;
    private static int stateFlags;
    private static int stateMask;
    private static int stateIndex;
    private static SimpleDateFormat dateFormat;
    private static boolean ready;
    /**
     * At 8, every logLevel <= 4 or <= 5 check below fails, so logger is never called; logger must
     * be set before logLevel is lowered to 5 or less.
     */
    private static int logLevel = 8;
    private static ScannerLogger logger;
    private static int altCounter;
    private static int stateCount;
    /**
     * Source pool that decodeString slices from; offset plus length taken from params must fit
     * inside it.
     */
    private static char[] encodedChars = {};

    // Set Zebra Scanner Configure
    public static void configureDataWedge(Context context) {
        // The parity of altCounter + 17 picks the log threshold; e.g. altCounter 0 gives i = 17,
        // which is odd, so the threshold is 4 and counter becomes 17.
        int i = altCounter + 17;
        counter = i % 128;
        String tag;
        boolean shouldLog;
        if (i % 2 != 0) {
            tag = decodeString(false, new int[]{}, new byte[]{}).intern();
            shouldLog = logLevel <= 4;
        } else {
            tag = decodeString(false, new int[]{}, new byte[]{}).intern();
            shouldLog = logLevel <= 5;
        }
        if (shouldLog) {
            logger.log(tag, "", "setZebraConfig");
            int next = counter + 81;
            altCounter = next % 128;
        }

        Bundle bundleMain = new Bundle();
        bundleMain.putString("PROFILE_NAME", "");
        bundleMain.putString("PROFILE_ENABLED", "true");
        // CREATE_IF_NOT_EXIST asks the service to create the profile if it is absent and to update
        // it if it is present.
        bundleMain.putString("CONFIG_MODE", "CREATE_IF_NOT_EXIST");
        Bundle bundleApp1 = new Bundle();
        // Binds the profile to this app's package, and the "*" entry covers all of its activities.
        bundleApp1.putString("PACKAGE_NAME", context.getPackageName());
        bundleApp1.putStringArray("ACTIVITY_LIST", new String[]{"*"});

        // APP_LIST is stored as an array of Bundles, not as a list, unlike PLUGIN_CONFIG below.
        bundleMain.putParcelableArray("APP_LIST", new Bundle[]{bundleApp1});

        Bundle bundleConfig1 = new Bundle();
        bundleConfig1.putString("scanner_selection", "auto");
        bundleConfig1.putString("scanner_input_enabled", "true");


        Bundle bundleConfig2 = new Bundle();
        // Scan results are handed back as intents with the default category; the action given here
        // is what receivers must filter on.
        bundleConfig2.putString("intent_output_enabled", "true");
        bundleConfig2.putString("intent_action", "");
        bundleConfig2.putString("intent_category", Intent.CATEGORY_DEFAULT);
        bundleConfig2.putString("intent_delivery", "2");


        Bundle bundleConfig3 = new Bundle();
        // The dcp plugin is switched off, but its button position and timing values are still
        // sent, as strings like every other parameter.
        bundleConfig3.putString("dcp_input_enabled", "false");
        bundleConfig3.putString("dcp_dock_button_on", "RIGHT");
        bundleConfig3.putString("dcp_start_in", "BUTTON");
        bundleConfig3.putString("dcp_highest_pos", "75");
        bundleConfig3.putString("dcp_lowest_pos", "25");
        bundleConfig3.putString("dcp_drag_detect_time", "4");


        Bundle bundleConfig4 = new Bundle();
        // Keystroke output is off, so scan data is not typed into focused fields.
        bundleConfig4.putString("keystroke_output_enabled", "false");

        Bundle barcodePlugin = new Bundle();
        barcodePlugin.putString("PLUGIN_NAME", "BARCODE");
        barcodePlugin.putString("RESET_CONFIG", "false");
        barcodePlugin.putBundle("PARAM_LIST", bundleConfig1);

        Bundle intentPlugin = new Bundle();
        intentPlugin.putString("PLUGIN_NAME", "INTENT");
        // Only the INTENT plugin sets RESET_CONFIG to true, so only its parameters are reset
        // before these values are applied.
        intentPlugin.putString("RESET_CONFIG", "true");
        intentPlugin.putBundle("PARAM_LIST", bundleConfig2);

        Bundle dpcPlugin = new Bundle();
        dpcPlugin.putString("PLUGIN_NAME", "");
        dpcPlugin.putString("RESET_CONFIG", "false");
        dpcPlugin.putBundle("PARAM_LIST", bundleConfig3);

        Bundle keyPlugin = new Bundle();
        keyPlugin.putString("PLUGIN_NAME", "KEYSTROKE");
        keyPlugin.putString("RESET_CONFIG", "false");
        keyPlugin.putBundle("PARAM_LIST", bundleConfig4);

        ArrayList<Bundle> plugins = new ArrayList<>();
        plugins.add(barcodePlugin);
        plugins.add(intentPlugin);
        plugins.add(dpcPlugin);
        plugins.add(keyPlugin);

        // Four plugin bundles, each with its own PARAM_LIST, go in one list under PLUGIN_CONFIG.
        bundleMain.putParcelableArrayList("PLUGIN_CONFIG", plugins);

        Intent intentWedge = new Intent();
        intentWedge.setAction("com.symbol.datawedge.api.ACTION");
        intentWedge.putExtra("com.symbol.datawedge.api.SET_CONFIG", bundleMain);
        // SEND_RESULT "NONE" asks for no result broadcast, so nothing here waits for confirmation.
        intentWedge.putExtra("SEND_RESULT", "NONE");
        intentWedge.putExtra("COMMAND_IDENTIFIER", "INTENT_API");

        // Sent as one implicit broadcast, unlike the other scanner path, which targets each
        // receiver through sendToReceivers.
        context.sendBroadcast(intentWedge);

    }

    // Start Zebra Scan
    public static void startDataWedgeScan(Context context) {
        int i = altCounter + 37;
        counter = i % 128;
        String tag;
        // The parity of altCounter + 37 chooses whether decodeString reverses the tag.
        if (i % 2 == 0) {
            tag = decodeString(true, new int[]{}, new byte[]{}).intern();
        } else {
            tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        }
        if (logLevel <= 4) {
            logger.log(tag, "", "startZebraScan");
            int next = altCounter + 31;
            counter = next % 128;
        }

        // The main-looper Handler makes the trigger run on the main thread whatever thread calls
        // this.
        Handler handler = new Handler(Looper.getMainLooper());

        // The trigger fires 250 ms after the call; the catch rethrows unchanged, so a failed send
        // surfaces on the main thread.
        handler.postDelayed(() -> {
            Intent intentScan = new Intent();
            try {
                intentScan.setAction("com.symbol.datawedge.api.ACTION");
                intentScan.putExtra("com.symbol.datawedge.api.SOFT_SCAN_TRIGGER", "START_SCANNING");
                context.sendBroadcast(intentScan);
            } catch (Exception ex) {
                throw ex;
            }
            // Reached only when the broadcast did not throw.
            int next = counter + 119;
            altCounter = next % 128;
        }, 250);
    }

    // Start Honeywell Scan: press the trigger, release it again later
    public static void startHoneywellScan(Context context) {
        String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        if (logLevel <= 4) {
            logger.log(tag, "", "startHoneywellScan");
            int next = altCounter + 1;
            counter = next % 128;
        }
        // Both timers start at call time: the press runs at 100 ms and the release at 3600 ms, so
        // the trigger is held for about 3.5 s. A second call inside that window queues another
        // press, and the first call's release can end the second scan early.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Intent intent = new Intent();
            intent.setAction("com.honeywell.aidc.action.ACTION_CONTROL_SCANNER");
            intent.putExtra("com.honeywell.aidc.extra.EXTRA_SCAN", true);
            sendToReceivers(context, intent);
            int next = altCounter + 119;
            counter = next % 128;
        }
                , 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("com.honeywell.aidc.action.ACTION_CONTROL_SCANNER");
                intent.putExtra("com.honeywell.aidc.extra.EXTRA_SCAN", false);
                sendToReceivers(context, intent);
                int i = altCounter + 91;
                counter = i % 128;
            }
        }, 3600);
        // Runs at once, before either delayed runnable.
        int i = counter + 13;
        altCounter = i % 128;
    }

    // Press the Honeywell scan trigger
    static void triggerHoneywellScan(Context context) {
        // Presses the trigger immediately on the calling thread and never releases it; a later
        // EXTRA_SCAN false, such as the one startHoneywellScan sends, ends the scan.
        Intent intent = new Intent();
        intent.setAction("com.honeywell.aidc.action.ACTION_CONTROL_SCANNER");
        intent.putExtra("com.honeywell.aidc.extra.EXTRA_SCAN", true);
        sendToReceivers(context, intent);
        int next = altCounter + 119;
        counter = next % 128;
    }

    // Claim or release the Honeywell scanner
    public static void claimScanner(Context context, boolean isEnable, String intent) {
        String message = "claamtHoneywellScan : " + isEnable;
        String tag = decodeString(false, new int[]{}, new byte[]{}).intern();
        if (logLevel <= 4) {
            int i = counter + 53;
            altCounter = i % 128;
            logger.log(tag, "", message);
        }
        // Used only when isEnable is false.
        String action = "com.honeywell.aidc.action.ACTION_RELEASE_SCANNER";
        if (isEnable) {
            Bundle bundle = new Bundle();
            // With DPR_DATA_INTENT on, scan data is broadcast with the caller's action string, so
            // a receiver registered for that action gets the results.
            bundle.putBoolean("DPR_DATA_INTENT", true);
            bundle.putString("DPR_DATA_INTENT_ACTION", intent);
            bundle.putInt("TRIG_AUTO_MODE_TIMEOUT", 2);
            Intent intent2 = new Intent("com.honeywell.aidc.action.ACTION_CLAIM_SCANNER");
            // Claims the imager scanner under its DEFAULT profile, with the properties bundle
            // above.
            intent2.putExtra("com.honeywell.aidc.extra.EXTRA_SCANNER", "dcs.scanner.imager");
            intent2.putExtra("com.honeywell.aidc.extra.EXTRA_PROFILE", "DEFAULT");
            intent2.putExtra("com.honeywell.aidc.extra.EXTRA_PROPERTIES", bundle);
            sendToReceivers(context, intent2);
            int next = altCounter + 55;
            counter = next % 128;
        } else {
            // Release sends a bare intent with no extras.
            sendToReceivers(context, new Intent(action));
        }
    }

    // Send an explicit copy of the intent to every receiver that handles it
    private static void sendToReceivers(Context context, Intent intent) {
        // queryBroadcastReceivers with flags 0 lists the receivers whose filters match; if none
        // match, nothing is sent and no error is raised.
        int i = counter + 79;
        altCounter = i % 128;
        for (ResolveInfo resolveInfo : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            // Each receiver gets its own copy with a component set, which makes the broadcast
            // explicit, so manifest-declared receivers get it too; the caller's intent stays
            // unchanged.
            Intent intent2 = new Intent(intent);
            intent2.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
            context.sendBroadcast(intent2);
        }
        int next = altCounter + 87;
        counter = next % 128;
    }

    // Send Event for Analytics
    public static void sendViewItemEvent(String item_category, String item_id, String item_name, String origin) {
        // Every failure breaks out of the labeled block to the single log call after it; each
        // success path returns inside the block. A null item_category or item_id throws on trim()
        // and is logged that way, while a null item_name or origin gets a placeholder instead.
        Exception error;
        sending: {
            AnalyticsHolder analyticsHolder;
            boolean idEmpty;
            try {
                analyticsHolder = AppServices.getInstance().analyticsHolder;
                // With no analytics holder the event is dropped silently, with no log.
                if (analyticsHolder == null) {
                    return;
                }
                // Blank values such as "  " trim to empty and become "?".
                if (TextUtils.isEmpty(item_category.trim())) {
                    item_category = "?";
                }
                idEmpty = TextUtils.isEmpty(item_id.trim());
            } catch (Exception e) {
                error = e;
                break sending;
            }
            boolean replaceId;
            if (!idEmpty) {
                int i = counter + 15;
                altCounter = i % 128;
                replaceId = false;
            } else {
                replaceId = true;
            }
            if (replaceId) {
                // An empty or whitespace-only id is replaced with a decoded placeholder.
                item_id = decodeString(false, new int[]{}, new byte[]{}).intern();
            }
            boolean replaceName;
            if (item_name != null) {
                int i = altCounter + 7;
                counter = i % 128;
                try {
                    replaceName = TextUtils.isEmpty(item_name.trim());
                } catch (Exception e) {
                    error = e;
                    break sending;
                }
            } else {
                replaceName = true;
            }
            if (replaceName) {
                item_name = decodeString(false, new int[]{}, new byte[]{}).intern();
            }
            boolean replaceOrigin;
            if (origin != null) {
                boolean originEmpty;
                try {
                    originEmpty = TextUtils.isEmpty(origin.trim());
                } catch (Exception e) {
                    error = e;
                    break sending;
                }
                if (!originEmpty) {
                    int i = altCounter + 85;
                    counter = i % 128;
                    replaceOrigin = false;
                } else {
                    replaceOrigin = true;
                }
            } else {
                replaceOrigin = true;
            }
            // The parity of altCounter + 19 chooses whether the origin placeholder is reversed.
            if (replaceOrigin) {
                int i = altCounter + 19;
                counter = i % 128;
                if (i % 2 == 0) {
                    origin = decodeString(true, new int[]{}, new byte[]{}).intern();
                } else {
                    origin = decodeString(false, new int[]{}, new byte[]{}).intern();
                }
            }
            try {
                Bundle bundle = new Bundle();
                bundle.putString("item_category", item_category);
                bundle.putString("item_id", item_id);
                bundle.putString("item_name", item_name);
                bundle.putString("origin", origin);
                // Logs "view_item" with four string parameters, all non-null by this point.
                analyticsHolder.analytics.logEvent("view_item", bundle);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached only through break sending, so error is always set here.
        AppUtils.log(true, decodeString(false, new int[]{}, new byte[]{}).intern(), "Send Firebase Analytics event exception " + error.getMessage());
    }

    // Post the message to the activity's UI thread
    public static void showToast(Context context, String message) {
        int i = counter + 119;
        altCounter = i % 128;
        // A null context is ignored; any context that is not an Activity throws ClassCastException
        // at the cast.
        if (context != null) {
            ((Activity) context).runOnUiThread(new ToastRunnable(context, message, 0));
            int next = counter + 125;
            altCounter = next % 128;
        }
    }

    private static String decodeString(boolean flagReverse, int[] params, byte[] mapping) {
        // The lock is needed because DecryptState.read is a shared static loop index; two threads
        // decoding at once would corrupt each other's position.
        synchronized (DecryptState.lock) {
            // missing data reads as 0 (the arrays are empty here): it decodes nothing
            int offset = params.length > 0 ? params[0] : 0;
            // params[1] is the length and also sizes every buffer; mapping, when present, must
            // hold at least that many entries.
            int length = params.length > 1 ? params[1] : 0;
            int shift = params.length > 2 ? params[2] : 0;
            int split = params.length > 3 ? params[3] : 0;
            char[] slice = new char[length];
            System.arraycopy(encodedChars, offset, slice, 0, length);
            // rebuild each char from the previous one and its mapping bit
            if (mapping != null) {
                char[] newArr = new char[length];
                int prev = 0;
                DecryptState.read = 0;
                while (DecryptState.read < length) {
                    if (mapping[DecryptState.read] == 1) {
                        // Each char is twice its encoded value, plus its mapping bit, minus the
                        // char before it; e.g. encoded 3 and 5 with bits 1 and 0 give 7, then 10 -
                        // 7 = 3.
                        newArr[DecryptState.read] = (char) ((slice[DecryptState.read] << 1) + 1 - prev);
                    } else {
                        newArr[DecryptState.read] = (char) ((slice[DecryptState.read] << 1) - prev);
                    }
                    prev = newArr[DecryptState.read];
                    DecryptState.read++;
                }
                slice = newArr;
            }

            // Rotates left by split: for length 5 and split 2, "abcde" becomes "cdeab".
            if (split > 0) {
                char temp[] = new char[length];
                System.arraycopy(slice, 0, temp, 0, length);
                System.arraycopy(temp, 0, slice, length - split, split);
                System.arraycopy(temp, split, slice, 0, length - split);
            }

            if (flagReverse) {
                char[] rev = new char[length];
                DecryptState.read = 0;

                while (DecryptState.read < length) {
                    rev[DecryptState.read] = slice[length - DecryptState.read - 1];
                    DecryptState.read++;
                }

                slice = rev;
            }

            if (shift > 0) {
                DecryptState.read = 0;
                while (DecryptState.read < length) {
                    // Subtracts params[2], the same value read into shift, from every char.
                    slice[DecryptState.read] -= params[2];
                    DecryptState.read++;
                }
            }

            return new String(slice);
        }
    }

    // get absolute value
    public static double abs(double value) {
        // -0.0 is returned as -0.0 because -0.0 < 0 is false, and NaN is returned unchanged.
        double result = value;
        // check if negative
        if (result < 0) {
            int i = counter + 93;
            altCounter = i % 128;

            result = -result;

        }
        int next = counter + 123;
        altCounter = next % 128;
        return result;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked, so any Throwable, checked or not, is thrown
        // with no throws clause; the RuntimeException return type lets a caller write throw
        // rethrow(e).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity-based hash code, not any override.
        return super.hashCode();
    }

}
