/*
 * Handles a click on a deal's refund control by preparing a fragment transaction and handing it to
 * a new RefundDialogHolder under the tag "DealRefundInfoFragment".
 */
package o;

import android.view.View;

final class RefundClickListener implements View.OnClickListener {
    private DealDetailsFragment host;

    public final void onClick(View view) {
        this.host.onActivityResult().getInt("id", -1);
        DealDetailsFragment refundHost = this.host;
        ScreenFragmentManager supportFragmentManager = refundHost.reportFullyDrawn();
        ScreenFragmentTransaction pair = new ScreenBackStackRecord(supportFragmentManager);
        // Any fragment already under this tag is passed to read and then write on the transaction
        // before the dialog holder receives it.
        android.app.Fragment findFragmentByTag = refundHost.reportFullyDrawn().findFragmentByTag("DealRefundInfoFragment");
        if (findFragmentByTag != null) {
            pair.read(findFragmentByTag);
            pair.write();
        }
        RefundDialogHolder.newInstance()._access$001_5(pair, "DealRefundInfoFragment");
    }

    RefundClickListener(DealDetailsFragment refundHost) {
        this.host = refundHost;
    }
}
