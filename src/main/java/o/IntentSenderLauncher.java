/*
 * Declares one operation for launching an IntentSender with a request code, a fill-in intent and
 * an options bundle.
 */
package o;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderLauncher {

    /**
     * Launch an IntentSender.
     */
    void startIntentSender(IntentSender intentSender, int requestCode,
                                  Intent fillInIntent, Bundle options);
}
