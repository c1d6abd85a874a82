package o;

/** The kind of a queued zone operation. */
public enum OperationType {
    Delete
}
