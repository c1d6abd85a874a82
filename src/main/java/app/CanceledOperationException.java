/*
 * Unchecked exception for a canceled operation; the no-argument constructor passes null, and the
 * message then goes through ObjectUtil with a fixed default text.
 */
package app;

public final class CanceledOperationException extends RuntimeException {
    public CanceledOperationException() {
        this(null);
    }

    public CanceledOperationException(java.lang.String message) {
        super(ObjectUtil.toStringOrDefault(message, "The operation has been canceled."));
    }
}
