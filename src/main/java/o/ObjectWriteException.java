/*
 * Checked IOException raised when an object cannot be written out.
 */
package o;

import java.io.IOException;

public final class ObjectWriteException extends IOException {
    public ObjectWriteException() {
    }

    public ObjectWriteException(java.lang.String s) {
        super(s);
    }
}
