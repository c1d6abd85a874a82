package o;

/** The state of a queued table operation: not yet sent, sent, or failed. */
public enum OperationStatus {
    Pending, Attempted, Failed
}
