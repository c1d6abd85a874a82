package o;

/** A capture request that ended because its camera closed. */
public final class CaptureCancelledException extends Exception {
    public CaptureCancelledException(java.lang.String message) {
        super(message);
    }
}
