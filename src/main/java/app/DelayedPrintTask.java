package app;

/** Posts the document and prints its ticket a moment after the invoice flow asks. */
final class DelayedPrintTask implements Runnable {
    private final PrintInvoiceFlow flow;

    DelayedPrintTask(PrintInvoiceFlow flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        PrintInvoiceFlow.doPostAndPrintDocTicket(flow);
    }
}
