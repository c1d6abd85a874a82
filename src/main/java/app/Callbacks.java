package app;

/** The listener types the app's screens and reflective callers implement. */
public final class Callbacks {
    private Callbacks() {
    }

    /** A screen that takes the app's callbacks (no callback is named on it yet). */
    public interface Listener {
    }

    /** Told of an int value. */
    public interface IntListener {
        void onValue(int value);
    }
}
