package o;

/**
 * Posted on the UI thread after o.PaymentSplitController recalculates: the action button is
 * enabled only while the split form holds valid values.
 */
final class UiUpdateTask implements Runnable {
    private final PaymentSplitController controller;
    private final Boolean valid;

    UiUpdateTask(PaymentSplitController controller, Boolean valid) {
        this.controller = controller;
        this.valid = valid;
    }

    @Override
    public void run() {
        controller.enabled = valid;
        if (controller.actionButton != null) {
            controller.actionButton.setEnabled(valid);
        }
    }
}
