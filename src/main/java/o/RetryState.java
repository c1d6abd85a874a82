package o;

/** The outcome of the last try that a RetryContext carries: its status code and error, if any. */
public final class RetryState {
    public int statusCode;
    public Exception exception;
}
