package o;

import android.content.DialogInterface;

public final class SecondItemClickListener implements DialogInterface.OnClickListener {
    private ShowDialogTask task;
    private int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ShowDialogTask showDialogTask = this.task;
        int selected = this.position;
        if (SelectionDialog.getListener(showDialogTask.ctLoaderClient) != null) {
            SelectionDialog.getListener(showDialogTask.ctLoaderClient).onItemSelected(selected);
        }
        showDialogTask.ctLoaderClient.dismiss();
    }

    public SecondItemClickListener(ShowDialogTask showDialogTask, int i) {
        this.task = showDialogTask;
        this.position = i;
    }
}
