/*
 * Closes the image dialog it was built for when its button is clicked.
 */
package o;

import android.view.View;

/** The image dialog's close button. */
final class ImageDialogCloseClickListener implements View.OnClickListener {
    private final ImageDialogFragment dialog;

    ImageDialogCloseClickListener(ImageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.exit();
    }
}
