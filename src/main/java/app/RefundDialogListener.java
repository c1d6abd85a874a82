package app;

import o.MessageDialog;

/** The answer to the refund-ticket question: yes (0) prints the tickets, no ends the flow. */
final class RefundDialogListener implements MessageDialog.Callback {
    private final PrintInvoiceFlow flow;

    RefundDialogListener(PrintInvoiceFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            flow.preparePrint();
            flow.printDocument();
            return;
        }
        flow.finishFlow();
    }
}
