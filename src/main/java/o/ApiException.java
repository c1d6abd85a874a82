/*
 * Exception that can carry an optional message, with a nested set of three error codes.
 */
package o;

public final class ApiException extends BaseException {
    public ApiException() {
    }

    public ApiException(java.lang.String str) {
        super(str);
    }

    public enum ErrorCode {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS
    }
}
