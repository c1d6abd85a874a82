/*
 * Checked exception that carries an integer code alongside its message.
 */
package o;

public final class CodedException extends Exception {
    private final int code;

    public CodedException(int code, java.lang.String message) {
        super(message);
        this.code = code;
    }
}
