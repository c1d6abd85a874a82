package o;

import android.os.Handler;
import android.os.Looper;

/** The handler on the main thread that o.ButtonBarLayout's camera service calls back on when the caller gives none. */
final class setMargin {
    private static Handler handler;

    private setMargin() {
    }

    static synchronized Handler RemoteActionCompatParcelizer() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
