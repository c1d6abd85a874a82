package app;

import android.os.Bundle;

/** Takes an error that the measurement reports: the app's id (may be empty) and the error's parameters. */
interface ErrorListener {
    void onError(String id, Bundle params);
}
