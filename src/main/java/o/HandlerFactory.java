package o;

import android.os.Handler;
import android.os.Looper;

/** Makes the handlers the app posts with: asynchronous ones, not held back by vsync barriers. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
