/*
 * A checked exception; its no-argument form carries the fixed message "Resource not found".
 */
package o;

public class BaseDevException extends Exception {
    BaseDevException(java.lang.String str) {
        super(str);
    }

    BaseDevException() {
        super("Resource not found");
    }
}
