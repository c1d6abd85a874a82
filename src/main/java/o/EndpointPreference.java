package o;

/** The storage endpoint a request goes to. */
public enum EndpointPreference {
    PRIMARY,
    SECONDARY
}
