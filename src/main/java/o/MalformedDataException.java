/*
 * IOException subtype that carries only a message string.
 */
package o;

import java.io.IOException;

public final class MalformedDataException extends IOException {
    public MalformedDataException(java.lang.String s)
    {
        super(s);
    }
}
