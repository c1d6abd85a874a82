package o;

/** How soon a fetch is wanted. */
public enum FetchPriority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
