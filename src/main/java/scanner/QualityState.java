package scanner;

import android.os.Handler;

/**
 * The inactivity timer of a scan screen: while active and enabled, hideRunnable runs once the
 * screen has been idle for five minutes (QualityUpdateTask restarts the count).
 */
public final class QualityState {
    public final Handler handler;
    public final Runnable hideRunnable;
    public boolean active;
    public boolean enabled;

    public QualityState(Handler handler, Runnable hideRunnable) {
        this.handler = handler;
        this.hideRunnable = hideRunnable;
    }

    /** Hands a QualityState to the tasks that update it. */
    public static final class QualityHolder {
        public final QualityState quality;

        public QualityHolder(QualityState quality) {
            this.quality = quality;
        }
    }
}
