package o;

import android.content.Intent;

/** Handles the intents that a bound service is given (ServiceIntentTask). */
interface ServiceIntentHandler {
    void handleIntent(Intent intent);
}
