package o;

import android.content.DialogInterface;

/** The dialog's positive button: the text typed (in input mode) and the button's value go to the callbacks. */
class PositiveButtonListener implements DialogInterface.OnClickListener {
    final ShowDialogTask task;
    private final int value;

    PositiveButtonListener(ShowDialogTask task, int value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputDialog owner = task.owner;
        if (which == DialogInterface.BUTTON_POSITIVE && owner.inputMode && owner.textCallback != null) {
            owner.textCallback.onText(UiUtils.getText(owner.inputField));
        }
        if (value != -1 && owner.digitCallback != null) {
            owner.digitCallback.onValue(value);
        }
        owner.dismissSafely();
    }
}
