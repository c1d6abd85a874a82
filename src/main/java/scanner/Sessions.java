package scanner;

/** The capture sessions that a scanner.FailureRunnable / SessionRunnable reports on (types only). */
public final class Sessions {
    private Sessions() {
    }

    /** One capture session. */
    public interface Session {
    }
}
