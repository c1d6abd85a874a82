package o;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the session SDK's client that o.SessionSetupCallback sets up (the SDK is not available):
 * keeps its status listeners, ready callbacks and options; start() opens the session and tells the
 * listeners status 1.
 */
public class SessionClient {
    /** Told when the client is ready for start(). */
    public interface Callback {
        void onReady();
    }

    /** The SDK's layout flags; the low four bits pick the options. */
    static int layoutFlags;
    public final List<StatusNotifier.StatusListener> listeners = new ArrayList<>();
    final List<Callback> callbacks = new ArrayList<>();
    int options;
    java.lang.String[] texts;
    boolean started;

    public static int getLayoutFlags() {
        return layoutFlags;
    }

    public void setOptions(int options) {
        this.options = options;
    }

    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void start(java.lang.String text1, java.lang.String text2, java.lang.String text3, java.lang.String text4,
            java.lang.String text5, java.lang.String text6, java.lang.String text7, int mode, java.lang.String extra, int flags) {
        this.texts = new java.lang.String[]{text1, text2, text3, text4, text5, text6, text7};
        boolean wasStarted = started;
        started = true;
        if (!wasStarted) {
            for (StatusNotifier.StatusListener listener : new ArrayList<>(listeners)) {
                listener.onStatusChanged(1);
            }
        }
    }
}
