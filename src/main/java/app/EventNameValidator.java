package app;

/** Whether an event's name may be handed on (app.EventForwarder): a name that is given. */
public final class EventNameValidator {
    private EventNameValidator() {
    }

    public static boolean isAllowed(String name) {
        return name != null && !name.isEmpty();
    }
}
