/*
 * Enables the dialog's positive button only while the bar sits at its maximum, and leaves that
 * result in the shared one-element array for the dialog's code to read.
 */
package o;

import android.app.AlertDialog;
import android.widget.SeekBar;

/** Slide to confirm: the positive button is enabled once the bar is at its end (confirmed[0]). */
final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final ShowDialogTask task;
    private final Boolean[] confirmed;

    SeekBarListener(ShowDialogTask task, Boolean[] confirmed) {
        this.task = task;
        this.confirmed = confirmed;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Moving back from the end clears the flag and disables the button again; the button is
        // touched only once the dialog exists.
        confirmed[0] = progress >= bar.getMax();
        if (task.owner.dialog != null) {
            task.owner.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(confirmed[0]);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
