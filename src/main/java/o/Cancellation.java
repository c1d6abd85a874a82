package o;

/** Cancellation of a piece of work. */
public final class Cancellation {
    private Cancellation() {
    }

    /** Says that the work was cancelled. */
    public static final class CancelSignal {
    }
}
