/*
 * Completes the task source it was built with from each handled line item's status, via
 * TaskResults.deliver; finish does nothing here.
 */
package o;

class LineItemCompletionHandler extends LineItemHandler {
    private final TaskCompletionSource<Void> color;

    public LineItemCompletionHandler(TaskCompletionSource<Void> ictask) {
        this.color = ictask;
    }

    @Override
    public final void handle(DejavooPrintoutLineItem$Builder receiptLine) {
        TaskResults.deliver(receiptLine.getStatus(), this.color);
    }

    @Override
    public void finish() {
    }
}
