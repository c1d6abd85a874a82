package app;

/** Told when a task is canceled (GMS Tasks' OnCanceledListener). */
public interface CanceledListener {
    void onCanceled();
}
