package o;

/** How a capture ended: failure is null when it succeeded. */
public final class CaptureOutcome {
    public final Throwable failure;

    public CaptureOutcome(Throwable failure) {
        this.failure = failure;
    }

    /** Told of a capture's outcome. */
    public interface Listener {
        void onOutcome(CaptureOutcome outcome);
    }
}
