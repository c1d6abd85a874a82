/*
 * Checked exception the encode methods declare; it carries a message, a cause, or neither.
 */
package app;

public final class EncodeException extends Exception {
    public EncodeException() {

    }

    public EncodeException(String message) {
        super(message);
    }

    public EncodeException(Throwable cause) {
        super(cause);
    }
}
