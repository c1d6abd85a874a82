/*
 * Runs one intent through a handler as a Runnable, then signals the request's completion callback
 * with null, even when handling throws.
 */
package o;

import android.content.Intent;

final class ServiceIntentTask implements Runnable {
    private final ServiceIntentHandler receiver;
    private final Intent intent;
    private final ServiceIntentRequest callback;

    @Override
    public final void run() {
        ServiceIntentHandler receiver = this.receiver;
        Intent intent = this.intent;
        ServiceIntentRequest callback = this.callback;
        try {
            receiver.handleIntent(intent);
        } finally {
            // This runs in finally so the completion signal still fires if handleIntent throws;
            // the exception still propagates after the signal.
            callback.read.read(null);
        }
    }

    ServiceIntentTask(ServiceIntentHandler receiver, Intent intent, ServiceIntentRequest callback) {
        this.receiver = receiver;
        this.intent = intent;
        this.callback = callback;
    }
}
