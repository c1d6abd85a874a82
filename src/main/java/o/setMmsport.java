package o;

import android.content.Intent;

/** Handles the intents that a bound service is given (setMnc). */
interface setMmsport {
    void handleIntent(Intent intent);
}
