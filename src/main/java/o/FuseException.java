/*
 * Checked exception that carries either a message and a cause or only a cause.
 */
package o;

public final class FuseException extends Exception {
    public FuseException(java.lang.String message, Throwable action) {
        super(message, action);
    }

    public FuseException(Throwable action) {
        super(action);
    }
}
