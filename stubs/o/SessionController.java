package o;

/**
 * Stand-in for the session SDK's controller that o.SessionSetupCallback serves (the SDK is not available):
 * holds the SDK client and the current session state, and counts the statuses handled.
 */
public class SessionController {
    final SessionClient client = new SessionClient();
    SessionStateFactory.State sessionState;
    int handledStatuses;

    public static void setSessionState(SessionController controller, SessionStateFactory.State state) {
        controller.sessionState = state;
    }

    public static SessionClient getClient(SessionController controller) {
        return controller.client;
    }

    public static void onStatusHandled(SessionController controller) {
        controller.handledStatuses++;
    }
}
