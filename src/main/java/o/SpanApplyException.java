package o;

/** A span could not be applied. */
public class SpanApplyException extends Exception {
    public SpanApplyException(java.lang.String message) {
        super(message);
    }
}
