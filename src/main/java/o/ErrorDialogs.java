package o;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/** The waiting dialog shown while Play services updates (o.PrintoutRequestTask): a spinner; a cancel goes to the listener. */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    public static Dialog write(Context context, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
