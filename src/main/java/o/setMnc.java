/*
 * Runs a receiver's handleIntent on a stored Intent, then calls read(null) on the read member of a
 * stored callback object.
 */
package o;

import android.content.Intent;

final class setMnc implements Runnable {
    private final setMmsport receiver;
    private final Intent intent;
    private final setCounterOverflowTextColor callback;

    @Override
    public final void run() {
        setMmsport receiver = this.receiver;
        Intent intent = this.intent;
        setCounterOverflowTextColor callback = this.callback;
        try {
            receiver.handleIntent(intent);
        } finally {
            // Placed in finally so the callback is signalled exactly once per run, even when
            // handleIntent throws; the exception still propagates afterwards.
            callback.read.read(null);
        }
    }

    setMnc(setMmsport receiver, Intent intent, setCounterOverflowTextColor callback) {
        this.receiver = receiver;
        this.intent = intent;
        this.callback = callback;
    }
}
