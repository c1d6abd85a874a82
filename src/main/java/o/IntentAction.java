/*
 * Pending action that forwards a stored intent and request code to a dispatcher when executed.
 */
package o;

import android.content.Intent;

final class IntentAction extends PendingAction {

    private final Intent intent;
    private final IntentDispatcher dispatcher;
    private final int requestCode;

    IntentAction(Intent intent, IntentDispatcher dispatcher, int requestCode) {
        this.intent = intent;
        this.dispatcher = dispatcher;
        this.requestCode = requestCode;
    }

    /**
     * Executes the intent action using the contained dispatcher.
     */
    @Override
    public final void execute() {
        // A null intent makes execute a no-op, so the dispatcher is never called without an
        // intent.
        if (intent != null) {
            this.dispatcher.dispatch(intent, requestCode);
        }
    }
}
