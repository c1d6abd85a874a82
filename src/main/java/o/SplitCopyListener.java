/*
 * Relays split-copy events for one install session to a SessionStateDispatcher. Completion and
 * progress become SessionStateUpdateTask objects posted to the dispatcher's main handler.
 * copySplits rebroadcasts the stored intent at most once per intent.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class SplitCopyListener implements SplitStateListener {
    private app.SessionStateDispatcher handler;
    private app.InstallSessionState info;
    private Intent intent;
    private Context context;

    @Override
    public final void onCompleted() {
        app.SessionStateDispatcher handler = this.handler;
        app.InstallSessionState info = this.info;
        // Completion posts status 5 with a byte count of zero, running on the main handler's
        // thread.
        handler.mainHandler.post(new app.SessionStateUpdateTask(handler, info, 5, 0));
    }

    @Override
    public final void onProgress(int bytesDownloaded) {
        app.SessionStateDispatcher handler = this.handler;
        app.InstallSessionState info = this.info;
        // Progress reuses the same task with status 6 and passes bytesDownloaded through
        // unchanged.
        handler.mainHandler.post(new app.SessionStateUpdateTask(handler, info, 6, bytesDownloaded));
    }

    @Override
    public final void copySplits()

    {
        // The extra is set before sending, so a later call with the same intent only logs at ERROR
        // level (6).
        if (this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            app.PlayCoreLogger logger = this.handler.logger;
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                app.PlayCoreLogger.log(logger.tag, "Splits copied and verified more than once.", args);
            }
        } else {
            this.intent.putExtra("triggered_from_app_after_verification", true);
            this.context.sendBroadcast(this.intent);
            return;
        }
    }

    SplitCopyListener(app.SessionStateDispatcher aSplitSessionHandler, app.InstallSessionState aSplitSessionInfo,
                      Intent anIntent, Context aContext) {
        this.handler = aSplitSessionHandler;
        this.info = aSplitSessionInfo;
        this.intent = anIntent;
        this.context = aContext;
    }
}
