package o;

class LineItemCompletionHandler extends LineItemHandler {
    private final PendingTask<Void> color;

    public LineItemCompletionHandler(PendingTask<Void> ictask) {
        this.color = ictask;
    }

    @Override
    public final void handle(DejavooPrintoutLineItem$Builder receiptLine) {
        TaskResults.deliver(receiptLine.build(), this.color);
    }

    @Override
    public void finish() {
    }
}
