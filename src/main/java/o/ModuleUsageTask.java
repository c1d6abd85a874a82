package o;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

final class ModuleUsageTask implements PackTask {
    private final PackSessionManager feature;
    private final java.lang.String packageName;
    private final int version;
    private final long timestamp;

    @Override
    public final Object call() {
        int status;
        PackSessionManager manager = this.feature;
        java.lang.String str = this.packageName;
        int i = this.version;
        long j = this.timestamp;
        // Runs a ModuleFilter for this single name through the manager and takes that name's
        // session from the returned map; the result is null when no session is present.
        PackSession session = (PackSession) ((Map) manager.runTask(new ModuleFilter(manager, Arrays.asList(str)))).get(str);
        // Only statuses 4, 5 and 6 count as found; any other status or a missing session just logs
        // an error, and the method still goes on to delete the directory.
        if (session == null || !((status = session.state.status) == 5 || status == 6 || status == 4)) {
            PackLogger logger = PackSessionManager.LOGGER;
            java.lang.String format = java.lang.String.format("Could not find pack %s while trying to complete it", str);
            // Level 6 is Log.ERROR, so the message is written only when the PlayCore tag allows
            // error output.
            boolean isLoggable = Log.isLoggable("PlayCore", 6);
            Object[] args = new Object[0];
            if (isLoggable) {
                PackLogger.logError(logger.tag, format, args);
            }
        }
        PackStorage storage = manager.storage;
        // The directory is chosen by name, version and timestamp together.
        if (storage.getPackDir(str, i, j).exists()) {
            PackStorage.delete(storage.getPackDir(str, i, j));
        }
        if (session != null) {
            // The status is set after the deletion attempt, whatever status the session held
            // before.
            session.state.status = 4;
        }
        return null;
    }

    ModuleUsageTask(PackSessionManager manager, java.lang.String str, int i, long j) {
        this.feature = manager;
        this.packageName = str;
        this.version = i;
        this.timestamp = j;
    }
}
