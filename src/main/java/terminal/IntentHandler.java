package terminal;

import android.content.Intent;

/** Handles an intent once the work it waited on is complete (terminal.IntentProtocol). */
interface IntentHandler {
    void handle(Intent intent);
}
