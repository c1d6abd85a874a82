package o;

public final class CodedException extends RuntimeException {
    /**
     * Holds -1 when the exception is built without an explicit code.
     */
    final int code;

    public CodedException(java.lang.String message) {
        super(message);
        code = -1;
    }

    CodedException(java.lang.String message, int _code) {
        super(message);
        code = _code;
    }

    CodedException(java.lang.String message, Exception e) {
        super(message, e);
        code = -1;
    }

    CodedException(java.lang.String message, Exception e, int _code) {
        super(message, e);
        code = _code;
    }
}
