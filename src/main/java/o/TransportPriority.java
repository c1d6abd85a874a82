package o;

/** How soon a transport's events are to be sent. */
public enum TransportPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
