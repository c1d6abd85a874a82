package o;

import android.view.View;

final class RefundClickListener implements View.OnClickListener {
    private RefundHost host;

    public final void onClick(View view) {
        this.host.onActivityResult().getInt("id", -1);
        RefundHost refundHost = this.host;
        verifyAgainstFingerprint supportFragmentManager = refundHost.reportFullyDrawn();
        verifyAll pair = new setImage(supportFragmentManager);
        // A fragment already registered under the tag is passed to the transaction before the
        // dialog is shown again.
        convertFormat findFragmentByTag = refundHost.reportFullyDrawn().findFragmentByTag("DealRefundInfoFragment");
        if (findFragmentByTag != null) {
            pair.read(findFragmentByTag);
            pair.write();
        }
        // Must use the same tag as the lookup above.
        RefundDialogHolder.newInstance()._access$001_5(pair, "DealRefundInfoFragment");
    }

    RefundClickListener(RefundHost refundHost) {
        this.host = refundHost;
    }
}
