/*
 * Shows a dialog whose only view is a SignaturePad sized from the screen density. configure sets
 * the kind, title and image format before the dialog is shown, and createDialog reads them when it
 * builds the view. Both outcomes go through the shared listener field: save writes the pad's
 * bitmap to a file and calls onSigned, while every refusal path goes through cancelled, which
 * empties the field first.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The signature pad dialog that o.SignatureRequestFragment opens by name ("SignatureDialogFragment"):
 * the signer draws on the pad; OK saves the drawing as an image under files/signatures and tells the
 * listener, Cancel (or OK on an empty pad) tells it the signature was not given.
 */
public class setTop extends BaseDialogFragment {
    /**
     * Only cancelled clears this, not a successful save; it must be set before OK or Cancel is
     * pressed, or neither outcome is reported.
     */
    SignatureDialogCallback listener;
    private int kind;
    private String title = "";
    private SignatureFormat format = SignatureFormat.format(0, 100);
    SignaturePad pad;

    public setTop() {
    }

    /** kind 0 is the customer's signature, 1 the cashier's. */
    public void configure(int kind, String title, SignatureFormat format) {
        this.kind = kind;
        this.title = title;
        this.format = format;
    }

    public void showDialog(FragmentHost host, String tag) {
        show(host, tag);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        pad = new SignaturePad(context);
        // 200 density-independent pixels turned into pixels, e.g. 400 px at density 2.0; the same
        // value is also set as the view's minimum height.
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        pad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        pad.setMinimumHeight(height);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(pad)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> save())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelled())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back or a touch outside the dialog lands here, so the listener hears the same
        // onCancelled as it does from the Cancel button.
        super.onCancel(dialog);
        cancelled();
    }

    void save() {
        // A pad never drawn on, or not yet created, counts as a refusal, so no empty image file is
        // written.
        if (pad == null || pad.isEmpty()) {
            cancelled();
            return;
        }
        File dir = new File(getActivity().getFilesDir(), "signatures");
        // Kind plus the current millis keeps names apart between signers and between tries, e.g.
        // kind 1 gives signature_1_<millis>.<extension>.
        File file = new File(dir, "signature_" + kind + "_" + System.currentTimeMillis() + "." + format.extension());
        Bitmap bitmap = pad.toBitmap();
        try {
            // A failed mkdirs with no directory present is turned into an IOException, so it takes
            // the same logged-and-cancelled path as a failed write.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format.compressFormat, format.quality, out);
            }
        } catch (IOException e) {
            FragmentHelper.logError(true, "SignatureDialogFragment", "save " + e.getMessage());
            cancelled();
            return;
        } finally {
            // Runs on success and on failure; after this the bitmap is unusable, and only the file
            // is handed on.
            bitmap.recycle();
        }
        // The stream is already closed here, so the listener can read the file at once.
        if (listener != null) {
            listener.onSigned(kind, Uri.fromFile(file));
        }
    }

    private void cancelled() {
        // The field is emptied before the call, so another path reaching here later does not
        // report a second time.
        SignatureDialogCallback callback = listener;
        listener = null;
        if (callback != null) {
            callback.onCancelled();
        }
    }

    /** The drawing surface: each touch stroke is a line in black on white. */
    static final class SignaturePad extends View {
        /**
         * One Path holds all strokes; each ACTION_DOWN starts a new subpath with moveTo, so
         * separate strokes are not joined.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Only MOVE or UP clears this, so a tap (down then up) already counts as a signature,
         * while a lone down does not.
         */
        private boolean empty = true;

        SignaturePad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // A stroke width of 3 density-independent pixels.
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    // Returning true on down is needed to receive the move and up events that
                    // follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    empty = false;
                    // invalidate schedules onDraw, which redraws the whole path.
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        boolean isEmpty() {
            return empty;
        }

        Bitmap toBitmap() {
            // Bitmap.createBitmap rejects a zero size, so a pad not yet laid out still yields a
            // 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view's background is not part of this canvas, so white is painted here;
            // otherwise a new ARGB_8888 bitmap would stay transparent around the strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
