package o;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import com.google.android.gms.common.GoogleApiAvailability;

/** Play services' error resolutions for o.ResolutionHost: through the real GoogleApiAvailability. */
public final class ErrorResolver {
    static final String GMS_PACKAGE = "com.google.android.gms";

    /** The activity that resolves the error, or null when there is none. */
    public Intent findResolution(Context context, int errorCode, String tag) {
        return GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, errorCode, tag);
    }

    /** Shows Play services' dialog for the error on the launcher's activity. */
    public boolean showResolution(Context context, ResolutionHost.Launcher launcher, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelListener) {
        Activity activity = launcher.activity;
        return GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, errorCode, requestCode, cancelListener);
    }

    /** Calls back once Play services is installed or updated. */
    public BroadcastReceiver registerUpdateCallback(final Context context, final UpdateDialogCallback callback) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getData() != null && GMS_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) {
                    context.unregisterReceiver(this);
                    callback.onUpdated();
                }
            }
        };
        context.registerReceiver(receiver, filter);
        return receiver;
    }
}
