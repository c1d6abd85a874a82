/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package o;

public class CryptoException extends Exception {
    public CryptoException(java.lang.String message) {
        super(message);
    }

    public CryptoException(java.lang.String message, Throwable th) {
        super(message, th);
    }
}
