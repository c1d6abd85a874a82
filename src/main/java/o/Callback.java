package o;

/**
 * Told once when a piece of work has completed.
 */
public interface Callback {
    void onComplete();
}
