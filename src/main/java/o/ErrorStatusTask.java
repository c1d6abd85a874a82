package o;

/** Marks a session's pack failed (status 5) after an extraction error (app.ExtractorRoute.handleError). */
public final class ErrorStatusTask implements SessionOperation {
    private final PackSessionManager sessions;
    private final int sessionId;

    public ErrorStatusTask(PackSessionManager sessions, int sessionId) {
        this.sessions = sessions;
        this.sessionId = sessionId;
    }

    @Override
    public Object call() {
        sessions.getSession(sessionId).state.status = 5;
        return null;
    }
}
