package o;

/** The sync service's own preferences: when the last full pull ended, and how the next one runs. */
final class SyncPrefs {
    static final String LAST_SYNC_TIME = "prefLastCloudSyncTime";
    static final String ALTERNATE_SYNC = "prefAlternateCloudSync";
    static final String FORCE_PULL = "prefForceCloudPull";

    private SyncPrefs() {
    }

    static long getLastSyncTime() {
        return SyncService.getPreferences().getLong(LAST_SYNC_TIME, 0L);
    }

    static void setLastSyncTime(long time) {
        SyncService.getPreferences().edit().putLong(LAST_SYNC_TIME, time).apply();
    }

    static boolean useAlternateSync() {
        return SyncService.getPreferences().getBoolean(ALTERNATE_SYNC, false);
    }

    static boolean isPullForced() {
        return SyncService.getPreferences().getBoolean(FORCE_PULL, false);
    }
}
