package o;

/** Told how the receipt's print task ended: a failed one (-1) ends the print run. */
final class ReceiptPrintCallback implements ResultNotifier.ResultListener {
    private final ReceiptPrinter owner;

    ReceiptPrintCallback(ReceiptPrinter owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(int result) {
        if (result == -1) {
            owner.finishPrinting();
        }
    }
}
