package o;

/** Interface for filtering stack traces in exceptions. */
public interface StackTraceFilter {

    /** Trims the specified {@code stackTrace}. */
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
