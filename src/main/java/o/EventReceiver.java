package o;

import android.os.Bundle;

/**
 * Is told of each analytics event that the app logs, with its name and parameters.
 */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
