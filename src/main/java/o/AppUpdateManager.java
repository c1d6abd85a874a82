package o;

import android.app.Activity;

/** The in-app update manager (Play Core's AppUpdateManager copy) as o.UpdateResultHandler calls it. */
public interface AppUpdateManager {
    void registerListener(InstallStateListener listener);

    void startUpdateFlow(AppUpdateInfo info, Activity activity);
}
