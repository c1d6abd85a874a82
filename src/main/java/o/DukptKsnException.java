/*
 * Checked exception that carries only a message, with no cause.
 */
package o;

public final class DukptKsnException extends Exception {
    public DukptKsnException(java.lang.String message) {
        super(message);
    }
}
