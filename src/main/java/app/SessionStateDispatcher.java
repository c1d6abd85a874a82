package app;

import android.os.Handler;
import android.os.Looper;

/** The dispatcher of the split-install sessions' states: o.SplitCopyListener posts the new states on its main handler. */
public final class SessionStateDispatcher extends StateDispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PlayCoreLogger logger = new PlayCoreLogger("SplitInstallListenerRegistry");
}
