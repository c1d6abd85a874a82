/*
 * Runnable that shows a message dialog on its sale screen's host context, using three string
 * resources, so the display can be handed to whatever runs tasks.
 */
package app;
import o.BaseScreen;
import o.MessageDialog;

public final class ShowTimeoutDialogTask implements Runnable {
    private SaleScreen screen;

    @Override // java.lang.Runnable
    public final void run() {
        BaseScreen baseScreen = this.screen;
        MessageDialog dialog = new MessageDialog(null);
        // 15000 milliseconds is a 15 second timeout.
        dialog.timeoutMillis = 15000L;
        dialog.show(baseScreen.getHostContext(), baseScreen.getStringResource(2131820954), baseScreen.getStringResource(2131820899), baseScreen.getStringResource(2131821308), null, null, 0, -1, -1, Boolean.FALSE);
    }

    public ShowTimeoutDialogTask(SaleScreen saleScreen) {
        this.screen = saleScreen;
    }
}
