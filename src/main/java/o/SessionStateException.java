package o;

/** A session is not in the state that an operation needs. */
public final class SessionStateException extends RuntimeException {
    final int sessionId;

    SessionStateException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
