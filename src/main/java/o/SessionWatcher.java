package o;

/** The session of the app (o.Session) as a screen that follows it sees it. */
public final class SessionWatcher {
    private SessionWatcher() {
    }

    /** A screen that follows the session (o.CashierStats). */
    public interface Listener {
    }
}
