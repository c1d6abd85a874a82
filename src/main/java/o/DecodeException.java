/*
 * IOException that carries, beside its message and cause, a detail string, an int code and a
 * position for code in the same package.
 */
package o;

import java.io.IOException;

public final class DecodeException extends IOException {
    int code;
    int position;
    java.lang.String detail;
    
    public DecodeException(final java.lang.String s, final Exception ex, final java.lang.String detail, final int code, final int position) {
        super(s);
        this.initCause(ex);
        this.detail = detail;
        this.code = code;
        this.position = position;
    }
}
