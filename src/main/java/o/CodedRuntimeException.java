/*
 * Carries an int code alongside its message and optional cause. Code outside the package can only
 * use the public message-only constructor, which gives no code. The package-private ones let the
 * package set one.
 */
package o;

public final class CodedRuntimeException extends RuntimeException {
    /**
     * Holds -1 when the exception is built without an explicit code.
     */
    final int code;

    public CodedRuntimeException(java.lang.String message) {
        super(message);
        code = -1;
    }

    CodedRuntimeException(java.lang.String message, int _code) {
        super(message);
        code = _code;
    }

    CodedRuntimeException(java.lang.String message, Exception e) {
        super(message, e);
        code = -1;
    }

    /**
     * The code is stored unchecked, so any int, including -1, is accepted.
     */
    CodedRuntimeException(java.lang.String message, Exception e, int _code) {
        super(message, e);
        code = _code;
    }
}
