package o;

/** Which storage endpoints a request may use, and in what order. */
public enum EndpointScope {
    PRIMARY_ONLY,
    PRIMARY_THEN_SECONDARY,
    SECONDARY_ONLY,
    SECONDARY_THEN_PRIMARY
}
