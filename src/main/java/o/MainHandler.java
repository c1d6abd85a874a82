/*
 * Lazily creates one Handler bound to the main looper and returns that same instance on every
 * later call.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler
{

    private MainHandler()
    {
    }

    public static Handler get()
    {
        // The volatile read skips the lock once the handler is published, and the second check
        // inside the lock stops two threads from both creating one.
        if (handler != null)
            return handler;
        synchronized (MainHandler.class)
        {
            if (handler == null)
                handler = HandlerFactory.create(Looper.getMainLooper());
        }
        return handler;
    }

    private static volatile Handler handler;
}
