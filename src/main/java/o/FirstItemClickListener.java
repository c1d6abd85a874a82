/*
 * Handles a dialog item click by passing the position stored at construction, not the clicked
 * index, to the owner's digit callback, then dismissing the owner.
 */
package o;

import android.content.DialogInterface;

public final class FirstItemClickListener implements DialogInterface.OnClickListener {
    private ShowDialogTask task;
    private int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ShowDialogTask showDialogTask = this.task;
        int selected = this.position;
        // The callback is optional, and the dialog is dismissed whether or not it is set.
        if (showDialogTask.owner.digitCallback != null) {
            showDialogTask.owner.digitCallback.onValue(selected);
        }
        showDialogTask.owner.dismissSafely();
    }

    public FirstItemClickListener(ShowDialogTask showDialogTask, int i) {
        this.task = showDialogTask;
        this.position = i;
    }
}
