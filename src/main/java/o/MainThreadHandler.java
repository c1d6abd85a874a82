/*
 * Creates a main-looper Handler on the first post and reuses it afterwards, so work posted from
 * any thread runs on the main thread.
 */
package o;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainThreadHandler {
    private static volatile Handler handler;

    private MainThreadHandler() {
    }

    public static void post(Runnable command) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(command);
    }
}
