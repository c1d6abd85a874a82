/*
 * Exception whose constructor always passes the fixed message "Unauthorized" to its base class.
 */
package o;

public final class AT88SC1608DevException extends BaseDevException {
    AT88SC1608DevException() {
        super("Unauthorized");
    }
}
