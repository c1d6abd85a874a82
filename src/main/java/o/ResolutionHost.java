package o;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import com.google.android.gms.common.ConnectionResult;

/**
 * The activity part that resolves a Play services connection failure (o.PrintoutRequestTask runs
 * for it): while active it launches the failure's resolution, shows Play services' error dialog,
 * or waits for an update; a failure it cannot resolve, or a cancel, ends it.
 */
public class ResolutionHost implements DialogInterface.OnCancelListener {
    /** Starts the resolution activities for a result. */
    public static final class Launcher {
        final Activity activity;

        public Launcher(Activity activity) {
            this.activity = activity;
        }

        public void launch(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    volatile boolean active = true;
    final Launcher callbackHost;
    final ErrorResolver read = new ErrorResolver();
    /** The failure that could not be resolved, and its client, once there is one. */
    ConnectionResult failure;
    int failedClientId = -1;

    public ResolutionHost(Activity activity) {
        this.callbackHost = new Launcher(activity);
    }

    Context getHostContext() {
        return callbackHost.activity;
    }

    /** The failure stays unresolved: the host stops. */
    void handleFailure(ConnectionResult result, int clientId) {
        this.active = false;
        this.failure = result;
        this.failedClientId = clientId;
        AppUtils.logError(true, "ResolutionHost", "unresolved " + result);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handleFailure(new ConnectionResult(ConnectionResult.CANCELED, null), failedClientId);
    }
}
