package app;

import o.ChoiceDialog;

/**
 * The invoice screen's three-way exit answer (app.InvoiceActivity.doPost): 0 closes the invoice
 * as it is, 1 settles the customer prompt first, 2 stays on the invoice.
 */
final class ExitChoiceListener implements ChoiceDialog.OnChoiceListener {
    private final InvoiceActivity activity;

    ExitChoiceListener(InvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
        if (!activity.canShowDialog()) {
            return;
        }
        if (choice == 1) {
            activity.inProgress = Boolean.TRUE;
            if (activity.promptEnabled && !activity.invoice.promptHandled) {
                activity.showPrompt();
                return;
            }
            activity.applyOption(false);
        } else if (choice != 0) {
            activity.postLocked = Boolean.FALSE;
            return;
        }
        activity.proceed();
    }
}
