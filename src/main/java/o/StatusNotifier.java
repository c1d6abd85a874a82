package o;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hands a background job's result to the screen that waits for it: a broadcast inside the app with
 * the result's action and up to two values. A screen that shows the sync state listens with a
 * StatusListener.
 */
public class StatusNotifier {
    public static final String EXTRA_FIRST = "com.cydeno.mcr.extra.FIRST";
    public static final String EXTRA_SECOND = "com.cydeno.mcr.extra.SECOND";
    private final LocalBroadcastManager broadcasts;

    /** Told of a new state of the cloud link (0 connected). */
    public interface StatusListener {
        void onStatusChanged(int status);
    }

    public StatusNotifier(Context context) {
        broadcasts = LocalBroadcastManager.getInstance(context);
    }

    public void send(String action, String first, String second) {
        broadcasts.sendBroadcast(new Intent(action).putExtra(EXTRA_FIRST, first).putExtra(EXTRA_SECOND, second));
    }
}
