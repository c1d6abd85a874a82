package app;

/**
 * Takes the serialized events that a JsonEventForwarder hands on.
 */
public interface EventSink {
    void send(String event);
}
