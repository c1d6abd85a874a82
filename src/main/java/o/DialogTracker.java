package o;

/** Tells a screen that a dialog it opened has stopped. */
public final class DialogTracker {
    private DialogTracker() {
    }

    public interface Listener {
        void onDialogStopped();
    }
}
