/*
 * Subclasses Handler without added behaviour; the constructors forward their looper and callback
 * to Handler's.
 */
package app;

import android.os.Handler;
import android.os.Looper;

public class AppHandler extends Handler {
    public AppHandler() {
    }

    public AppHandler(Looper looper) {
        super(looper);
    }

    public AppHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
