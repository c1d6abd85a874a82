package o;

import android.content.Intent;

/** Starts an intent for a result under a request code (IntentAction). */
interface IntentDispatcher {
    void dispatch(Intent intent, int requestCode);
}
