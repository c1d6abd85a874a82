/*
 * Handles the completion of a voucher operation for a PaymentHost. Result code 0 records a log
 * entry tagged createVoucherAsPayment and passes the session data to proceed. Any other code
 * reports failure 48, with a description of the session data, but only while the host is active.
 */
package app;

import android.widget.ExpandableListView;

public final class VoucherResultListener implements ResultSource.Listener {
    private PaymentHost host;

    @Override
    public final void onCompleted(int resultCode) {
        PaymentHost paymentHost = host;
        if (resultCode == 0) {
            char[] cs = {'\u3828', '\uada2', '\u8611', '\u4d1e', '\uffab', '\u4bc5', '\ucf7a', '\u68f1', '\u4d46',
                    '\u80e5', '\u08c1', '\ua663', '\uc38e', '\u9871', '\ufc76', '\uca97', '\uffab', '\u4bc5', '\ue05a',
                    '\u451c'};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            PaymentLog.record(true,
                    PaymentHost.decode(cs,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19).intern(),
                    "createVoucherAsPayment");
            paymentHost.proceed(paymentHost.session.getData());
            return;
        }
        // A non-zero result on a host that is not active leads to no call at all.
        if (paymentHost.isActive()) {
            paymentHost.handleFailure(48, PaymentLog.describe(paymentHost.session.getData()));
        }
    }

    public VoucherResultListener(PaymentHost host) {
        this.host = host;
    }
}
