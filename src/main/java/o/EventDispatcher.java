package o;

/** Hands events to whoever takes them (a preview device's surface events, a query's results). */
public interface EventDispatcher {

    /** Something that happened. */
    class Event {
    }

    /** Told of an event. */
    interface Listener {
        void onEvent(Event event);
    }

    void dispatch(Event event);
}
