/*
 * Handles a promo type callback for a payment screen. It logs the type, sets the screen's promo
 * flag to false and, in interactive mode, replaces any open prompt with a new prompt tied to that
 * type that times out after 10 seconds. The screen's worker is then started whether or not a
 * prompt was shown.
 */
package o;

import android.text.TextUtils;

/**
 * setPromoTypeListener
 */
public final class PromoTypeListener implements PromoSource.PromoTypeCallback {
    private PaymentScreen owner;

    public PromoTypeListener(PaymentScreen paybestway) {
        this.owner = paybestway;
    }

    @Override
    public final void onPromoType(int i) {
        PaymentScreen paybestway = owner;
        StringBuilder sb = new StringBuilder();
        sb.append("setPromoTypeListener ").append(i);
        AppUtils.log(true, PaymentScreen.decode(new char[]{}, 19 - TextUtils.indexOf("", "", 0, 0)).intern(), sb.toString());
        paybestway.promoActive = Boolean.FALSE;
        if (TerminalMode.isInteractive()) {
            PromptDialog getecrt = paybestway.promptDialog;
            if (getecrt != null) {
                // The previous prompt is dismissed before the field is overwritten, so it does not
                // stay on screen with nothing referring to it.
                getecrt.dismiss();
            }
            paybestway.promptDialog = new PromptDialog(new PromoDialogCallback(paybestway, i));
            paybestway.promptDialog.timeoutMillis = 10000;
            paybestway.promptDialog.show(paybestway.getHostContext(), "", paybestway.stringFor(2131820907), paybestway.stringFor(2131820844), null, null, 2, -1, -1, Boolean.FALSE);
        }
        paybestway.worker.start();
    }
}
