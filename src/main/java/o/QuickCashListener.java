package o;

/** The banknote chosen on the quick cash dialog is the cash paid: the keypad takes it and closes. */
final class QuickCashListener implements setVerticalScrollBarEnabled.Listener {
    private final NumberInputFragment fragment;
    private final setVerticalScrollBarEnabled dialog;

    QuickCashListener(NumberInputFragment fragment, setVerticalScrollBarEnabled dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAmountChosen(double amount) {
        dialog.dismissAllowingStateLoss();
        if (fragment.displayView == null) {
            return;
        }
        fragment.displayView.setText(AppUtils.formatMoney(amount));
        if (fragment.handleUserInput()) {
            fragment.clearAndExit();
        }
    }
}
