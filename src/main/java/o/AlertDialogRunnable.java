/*
 * Shows an alert dialog for HomeActivity and hands its stored message to HomeActivity.notifyCall.
 * The same object builds the dialog when run and listens to the neutral button, so notifyCall is
 * reached only when that button is pressed.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

final class AlertDialogRunnable implements Runnable, DialogInterface.OnClickListener {
    private HomeActivity activity;
    private java.lang.String message;
    private int messageId;

    @Override
    public final void run() {
        try {
            // The body text comes from the resource messageId, not from the message string; the
            // positive button has a listener that does nothing.
            new AlertDialog.Builder(this.activity).setTitle(2131822267).setMessage(this.messageId)
                    .setPositiveButton(android.R.string.yes, new NoOpPositiveListener())
                    .setNeutralButton(2131822556, this).show();
        } catch (Exception ex) {
            Log.e("HomeActivity", new StringBuilder().append("@ ").append(new StringBuilder().append("notifyCall exception").append(ex.toString()).toString()).toString());
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeActivity.notifyCall(this.activity, this.message);
    }

    AlertDialogRunnable(HomeActivity home, int id, java.lang.String msg) {
        this.activity = home;
        this.messageId = id;
        this.message = msg;
    }
}
