/*
 * Finds the calling process's name by matching its pid against the running app processes. It is a
 * static helper with no state.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** The current process's name, from the running app processes. */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static java.lang.String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when there is no ActivityManager or no process list, so callers must handle
        // a null name.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // Also returns null when this pid is not among the listed processes.
        return null;
    }
}
