package app;

import android.content.Context;

/** Takes the update info that app.UpdateChecker asked for: an offered update is downloaded in the background, with the
 * checker told of its install states; one already downloaded brings the "restart to update" prompt at once. */
public final class UpdateInfoListener implements ResultListener {
    private final UpdateChecker checker;
    private final Context context;

    public UpdateInfoListener(UpdateChecker checker, Context context) {
        this.checker = checker;
        this.context = context;
    }

    @Override
    public void onResult(Object result) {
        UpdateInfo info = (UpdateInfo) result;
        if (info == null) {
            return;
        }
        if (info.installStatus == 11) {
            checker.onResult(new UpdateStatus(11, 0));
        } else if (info.availability == 2) {
            checker.display.registerListener(checker);
            checker.display.startUpdate(info);
        }
    }
}
