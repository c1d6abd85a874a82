/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package o;

public final class SpiException extends Exception {

    public SpiException(java.lang.String message) {
        super(message);
    }
}
