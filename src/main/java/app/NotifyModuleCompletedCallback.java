/*
 * Handles an error reply to a notifyModuleCompleted call. It queues a ConnectionTask on the
 * service connection and logs the error code. While retries remain, it asks the service to notify
 * again for the same session and module.
 */
package app;

import android.os.Bundle;
import android.util.Log;

import o.TaskCompletionSource;

final class NotifyModuleCompletedCallback extends ServiceCallback<Void> {

    private int sessionId;

    private PackService service;

    private int retriesLeft;
    private String moduleName;

    @Override
    public final void onError(Bundle bundle) {
        // The connection task is queued before any retry is issued.
        this.service.connection.execute(new ConnectionTask(this.service.connection));
        int i = bundle.getInt("error_code");
        PlayCoreLogger logger = PackService.logger;
        Object[] objArr = {Integer.valueOf(i)};
        if (Log.isLoggable("PlayCore", 6)) {
            PlayCoreLogger.log(logger.tag, "onError(%d), retrying notifyModuleCompleted...", objArr);
        }
        // Each retry passes one fewer: retriesLeft 2 retries with 1, and 0 makes no retry.
        int i2 = this.retriesLeft;
        if (i2 > 0) {
            this.service.notifyModuleCompleted(this.sessionId, this.moduleName, i2 - 1);
        }
    }

    NotifyModuleCompletedCallback(PackService service, TaskCompletionSource completion, int sessionId, String moduleName, int retriesLeft) {
        super(service, completion);
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }
}
