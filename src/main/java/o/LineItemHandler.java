package o;

/** Told the status a remote call ended with (Play services' status callback; o.LineItemCompletionHandler). */
abstract class LineItemHandler {
    public abstract void handle(DejavooPrintoutLineItem$Builder status);

    /** The callback is no longer needed. */
    public abstract void finish();
}
