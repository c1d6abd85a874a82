package o;

/** Told that a piece of work was cancelled. */
public interface CancelListener {
    void onCancel(Cancellation.CancelSignal signal);
}
