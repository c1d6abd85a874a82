/*
 * Subclass of BaseException with message, cause and message-plus-cause constructors passed to the
 * superclass.
 */
package app;

public final class ParseException extends BaseException {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
