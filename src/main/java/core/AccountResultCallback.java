/*
 * Handles an account dialog's result. On result 1 it detaches the dialog's listener and sends a
 * message carrying one TLV with tag 6. It then turns the main activity's enabled state off, saves
 * that state and refreshes the screen.
 */
package core;
import o.AccountDialog;
import o.AppUtils;

import com.cydeno.mcr.home.MainActivity;

public final class AccountResultCallback implements AccountDialog.ResultCallback {
    private MainActivity activity;
    private AccountDialog list;

    @Override
    public final void onResult(int i) {
        // Only result 1 does anything; any other value leaves the dialog and the activity as they
        // are.
        if (i == 1) {
            list.listener = null;
            PoiDetectedMessage poidetectedmessage = new PoiDetectedMessage();
            PoiDetectedMessage.Tlv tlv = new PoiDetectedMessage.Tlv();
            tlv.tag = 6;
            poidetectedmessage.tlvs.add(tlv);
            // With no dispatcher the message is dropped, but the disable steps below still run.
            if (MessageDispatcher.getInstance() != null) {
                MessageDispatcher.getInstance().send(poidetectedmessage, 0);
            }
            activity.enabled = Boolean.FALSE;
            AppUtils.saveEnabled(activity, Boolean.FALSE);
            activity.updateEnabled(false);
        }
    }

    public AccountResultCallback(MainActivity mainactivity, AccountDialog dialog) {
        activity = mainactivity;
        list = dialog;
    }
}
