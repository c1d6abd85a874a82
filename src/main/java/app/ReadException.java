/*
 * Subclass of BaseException with message, cause and message-plus-cause constructors passed to the
 * superclass.
 */
package app;

public final class ReadException extends BaseException {
    public ReadException(String message) {
        super(message);
    }

    public ReadException(Throwable cause) {
        super(cause);
    }

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
