package o;

/** Stand-in for the session SDK's state factory that o.SessionSetupCallback resets the session with: a fresh, empty state. */
public final class SessionStateFactory {
    private SessionStateFactory() {
    }

    /** A session's state: when it began. */
    public static final class State {
        public final long createdAt = System.currentTimeMillis();
    }

    public static State create() {
        return new State();
    }
}
