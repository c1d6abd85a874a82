package o;

/** The state of a device as StateFlags reads it. */
public enum Status {
    UNKNOWN
}
