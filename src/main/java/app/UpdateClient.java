package app;

/** The in-app update client (Play Core's AppUpdateManager as app.UpdateChecker calls it). */
public interface UpdateClient {
    /** Asks the update service for the installed app's update info. */
    UpdateRequest requestInfo();

    /** Starts downloading the offered update in the background (flexible update). */
    void startUpdate(UpdateInfo info);

    /** Installs the downloaded update (the app restarts). */
    void completeUpdate();

    void registerListener(ResultListener listener);

    void unregisterListener(ResultListener listener);
}
