/*
 * Opens the dialog's image in whichever app handles viewing images, then closes the dialog whether
 * or not that app could be started.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/** The image dialog's action button: opens the picture in the device's viewer, then closes the dialog. */
final class ImageDialogActionClickListener implements View.OnClickListener {
    private final ImageDialogFragment dialog;

    ImageDialogActionClickListener(ImageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // A path starting with http is used as a web URI; any other path is a local file
            // shared through the app's file provider, so the viewer gets a readable content URI.
            Uri uri = dialog.imagePath.startsWith("http") ? Uri.parse(dialog.imagePath)
                    : FileUris.getUriForFile(view.getContext(), "com.cydeno.mcr.fileProvider", new File(dialog.imagePath));
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app handling the intent, is only logged.
            AppUtils.logError(true, "ImageDialogFragment", "open image " + e.getMessage());
        }
        dialog.exit();
    }
}
