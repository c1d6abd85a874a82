package app;

import android.content.Context;
import android.content.Intent;

/**
 * Receives every broadcast that its ActionReceiver is registered for.
 */
public interface ActionHandler {
    void handleReceive(Context context, Intent intent);
}
