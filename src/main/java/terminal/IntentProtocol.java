/*
 * Completion listener that passes its stored Intent to an IntentHandler once the awaited operation
 * finishes. The result value given to onComplete is ignored.
 */
package terminal;

import android.content.Intent;

final class IntentProtocol implements o.OnCompleteListener<Object> {
    private final IntentHandler handler;
    private final Intent intent;

    IntentProtocol(IntentHandler handler, Intent intent) {
        this.handler = handler;
        this.intent = intent;
    }

    @Override
    public final void onComplete(Object result) {
        this.handler.handle(this.intent);
    }
}
