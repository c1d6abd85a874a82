package o;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class SplitCopyListener implements SplitStateListener {
    private SplitSessionHandler handler;
    private SplitSessionInfo info;
    private Intent intent;
    private Context context;

    @Override
    public final void onCompleted() {
        SplitSessionHandler handler = this.handler;
        SplitSessionInfo info = this.info;
        handler.mainHandler.post(new SessionStateUpdate(handler, info, 5, 0));
    }

    @Override
    public final void onProgress(int bytesDownloaded) {
        SplitSessionHandler handler = this.handler;
        SplitSessionInfo info = this.info;
        // State code 6 carries the byte count; onCompleted posts code 5 with zero.
        handler.mainHandler.post(new SessionStateUpdate(handler, info, 6, bytesDownloaded));
    }

    @Override
    public final void copySplits()

    {
        // The extra marks an intent that was already rebroadcast, so a second copy-and-verify pass
        // logs an error instead of broadcasting again and looping.
        if (this.intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            SplitLog logger = this.handler.logger;
            Object[] args = new Object[0];
            // Level 6 is Log.ERROR; the message is skipped unless the PlayCore tag allows errors.
            if (Log.isLoggable("PlayCore", 6)) {
                SplitLog.log(logger.tag, "Splits copied and verified more than once.", args);
            }
        } else {
            // The marker is set before sending so the repeated intent carries it.
            this.intent.putExtra("triggered_from_app_after_verification", true);
            this.context.sendBroadcast(this.intent);
            return;
        }
    }

    SplitCopyListener(SplitSessionHandler aSplitSessionHandler, SplitSessionInfo aSplitSessionInfo,
                      Intent anIntent, Context aContext) {
        this.handler = aSplitSessionHandler;
        this.info = aSplitSessionInfo;
        this.intent = anIntent;
        this.context = aContext;
    }
}
