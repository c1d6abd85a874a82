package o;

import android.app.PendingIntent;

/**
 * What the update service tells of the installed app (Play Core's AppUpdateInfo copy): the update's
 * availability (2 available) and the intents that start a flexible (type 0) or immediate (type 1)
 * update, null when that type is not offered.
 */
public final class AppUpdateInfo {
    private final int availability;
    private final PendingIntent flexibleUpdateIntent;
    private final PendingIntent immediateUpdateIntent;

    public AppUpdateInfo(int availability, PendingIntent flexibleUpdateIntent, PendingIntent immediateUpdateIntent) {
        this.availability = availability;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    public int getUpdateAvailability() {
        return availability;
    }

    /** The intent that starts an update of the options' type. */
    public PendingIntent getUpdateIntent(UpdateOptions options) {
        return options.appUpdateType() == 0 ? flexibleUpdateIntent : immediateUpdateIntent;
    }
}
