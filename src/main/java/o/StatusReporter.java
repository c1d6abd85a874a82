package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Tells the screens what the sync service and the cloud job did: each report is a broadcast inside
 * the app (action ACTION, extras key, value and the bundle given).
 */
public class StatusReporter {
    public static final String ACTION = "com.cydeno.mcr.cloud.STATUS";
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_VALUE = "value";
    /** The address of the printer a driver's report is about. */
    public static final String EXTRA_TAG = "deviceTag";
    private final Context context;

    public StatusReporter(Context context) {
        this.context = context;
    }

    public void put(String key, String value, Bundle extras) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_VALUE, value);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    /** A printer driver's report: its state and the address of its printer. */
    public void report(String key, String value, Object deviceTag) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TAG, deviceTag == null ? null : deviceTag.toString());
        put(key, value, extras);
    }

    public void send(String key, String value, Bundle extras) {
        put(key, value, extras);
    }

    public void report(String key, String value, Bundle extras) {
        put(key, value, extras);
    }

    public void onResult(String key, String value, Bundle extras) {
        put(key, value, extras);
    }

    /** A report with the error text the cloud gave (extra "error"). */
    public void sendEvent(String key, String value, String error) {
        Bundle extras = new Bundle();
        extras.putString("error", error);
        put(key, value, extras);
    }
}
