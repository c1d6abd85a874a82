package o;

import android.content.Intent;
import android.os.Bundle;

/** A key press broadcast to a shown input dialog: its key code (the int extra) goes to the input field. */
final class DialogReceiverCallback {
    private final ShowDialogTask task;

    DialogReceiverCallback(ShowDialogTask task) {
        this.task = task;
    }

    void onReceive(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Integer) {
                InputDialog.handleKey(task.owner, (Integer) extras.get(key));
                return;
            }
        }
    }
}
