/*
 * Acts on an app update check result: when an update is available and an update intent exists for
 * the options built with update type 0, it registers the host as an install-state listener and
 * then starts the update flow. The host and context are captured at construction.
 */
package o;

import android.app.Activity;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateResultHandler implements app.ResultListener
{
    private UpdateHost host;
    private Context context;

    public UpdateResultHandler(final UpdateHost host, final Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onResult(final Object o) {
        final UpdateHost lifecycleAwareAppUpdateManager = this.host;
        final Context context = this.context;
        // Any result that is not an AppUpdateInfo throws ClassCastException here.
        final AppUpdateInfo appUpdateInfo = (AppUpdateInfo)o;
        Intrinsics.checkNotNullParameter(lifecycleAwareAppUpdateManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // 2: an update is available
        if (appUpdateInfo.getUpdateAvailability() == 2) {
            final UpdateOptionsBuilder optionsBuilder = new UpdateOptionsBuilder();
            optionsBuilder.updateType = 0;
            optionsBuilder.applyDefaults();
            // A null intent means no flow can start for these options, so nothing happens.
            if (appUpdateInfo.getUpdateIntent(optionsBuilder.build()) != null) {
                final AppUpdateManager appUpdateManager = lifecycleAwareAppUpdateManager.appUpdateManager;
                // The host's manager must already be set, or this throws.
                if (appUpdateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                }
                // Registering before starting the flow lets the host receive install state changes
                // from it.
                appUpdateManager.registerListener((InstallStateListener)lifecycleAwareAppUpdateManager);
                final AppUpdateManager appUpdateManager2 = lifecycleAwareAppUpdateManager.appUpdateManager;
                if (appUpdateManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                }
                // The context must be an Activity, or this cast throws.
                appUpdateManager2.startUpdateFlow(appUpdateInfo, (Activity) context);
            }
        }
    }
}
