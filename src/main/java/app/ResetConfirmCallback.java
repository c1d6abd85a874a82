/*
 * Dialog callback that resets the sale screen's order with argument -1, but only when button 0 is
 * reported. Any other button does nothing.
 */
package app;
import o.MessageDialog;

public final class ResetConfirmCallback implements MessageDialog.Callback {
    private SaleScreen screen;

    @Override // app.MessageDialog.Callback
    public final void onResult(int button) {
        SaleScreen saleScreen = this.screen;
        if (button == 0) {
            saleScreen.order.reset(-1);
        }
    }

    public ResetConfirmCallback(SaleScreen saleScreen) {
        this.screen = saleScreen;
    }
}
