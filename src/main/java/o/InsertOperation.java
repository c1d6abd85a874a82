package o;

/** A queued insert of an item, with its state in the queue. */
public class InsertOperation {
    public OperationStatus status = OperationStatus.Pending;
}
