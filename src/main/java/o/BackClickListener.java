package o;

import android.app.DialogFragment;
import android.view.View;

/** The back button of a dialog: closes it. */
public final class BackClickListener implements View.OnClickListener {

    private final DialogFragment dialog;

    public BackClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
