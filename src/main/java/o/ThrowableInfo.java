/*
 * Captures a throwable's localized message, class name and filtered stack trace, then recurses
 * into its cause, so the cause chain becomes nested ThrowableInfo objects ending with a null
 * cause.
 */
package o;

public final class ThrowableInfo {

    public final java.lang.String message;
    public final java.lang.String className;

    public final StackTraceElement[] stackTrace;

    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceFilter stackTraceFilter) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceFilter.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cause = (cause != null) ? new ThrowableInfo(cause, stackTraceFilter) : null;
    }
}
