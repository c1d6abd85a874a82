package o;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

final class ActivityIntentSender implements IntentSenderLauncher {
    private Activity activity;

    ActivityIntentSender(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void startIntentSender(IntentSender callbackIntent, int requestCode, Intent fillInIntent, Bundle options) {
        try {
            // The caller's requestCode is passed through, with zero flag masks
            // and values.
            this.activity.startIntentSenderForResult(callbackIntent, requestCode, fillInIntent, 0, 0, 0, options);
        } catch (Throwable e) {
            // Passes the caught exception on unchecked, so no throws clause is needed here.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
