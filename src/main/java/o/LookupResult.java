package o;

/**
 * The answer of a certificate lookup: allowed or not, with the reason and its cause.
 */
class LookupResult {
    final boolean allowed;
    private final String message;
    final Throwable cause;

    LookupResult(boolean allowed, String message, Throwable cause) {
        this.allowed = allowed;
        this.message = message;
        this.cause = cause;
    }

    String getErrorMessage() {
        return message;
    }
}
