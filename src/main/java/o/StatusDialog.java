package o;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The status dialog of a report screen (o.SummaryScreen): a message that is set, then shown
 * (present) or, while the dialog shows, updated in it.
 */
public final class StatusDialog {
    private final Context context;
    private String message = "";
    private AlertDialog dialog;

    public StatusDialog(Context context) {
        this.context = context;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Shows the message in the dialog when it is showing. */
    public void update() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        }
    }

    /** Shows the dialog with the message, unless it shows already. */
    public void present() {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public String getMessage() {
        return message;
    }
}
