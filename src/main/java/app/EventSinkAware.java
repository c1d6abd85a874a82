package app;

/**
 * Is told where to hand its events on.
 */
public interface EventSinkAware {
    void setEventSink(EventSink sink);
}
