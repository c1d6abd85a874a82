package o;

final class SessionProxy implements Runnable {
    private final ModelHost.Session session;
    private final int state;

    /**
     * Creates a new proxy object for a session and a state.
     * @param session the ModelHost session
     * @param state the state
     */
    SessionProxy(ModelHost.Session session, int state) {
        this.session = session;
        this.state = state;
    }

    @Override
    public final void run() {
        // Runs ModelHost.Session.process later, with the session and state captured at
        // construction.
        ModelHost.Session.process(this.session, this.state);
    }
}
