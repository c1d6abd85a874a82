package o;

/** Handles a cancel signal it is handed. */
public interface SignalTarget {
    void handle(Cancellation.CancelSignal signal);
}
