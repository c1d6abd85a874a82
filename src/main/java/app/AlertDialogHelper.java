package app;

import android.app.Activity;
import android.app.AlertDialog;

/** A dialog with a title, a message and one button, whose press hands the listener the result it was shown with. */
final class AlertDialogHelper {
    /** Told the result of the dialog's button. */
    interface Listener {
        void onDialogResult(int which);
    }

    private final Listener listener;

    AlertDialogHelper(Listener listener) {
        this.listener = listener;
    }

    void show(Activity activity, String title, String message, String button, int result) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> listener.onDialogResult(result))
                .show();
    }
}
