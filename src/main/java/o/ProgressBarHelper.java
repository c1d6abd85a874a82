/*
 * Reads the view's indeterminate and progress drawables from its style and replaces each bitmap in
 * them with a rounded shape whose shader repeats that bitmap across the width, so a rating bar
 * draws one tile per step. tileify walks layer lists recursively and wraps the progress and
 * secondary-progress layers in a left-anchored horizontal clip, so the bar's level cuts them;
 * tileifyIndeterminate applies tileify to each animation frame. The first bitmap met is kept as
 * the sample tile, so getTileBitmap returns null until loadFromAttributes has found a bitmap.
 */
package o;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Loads a progress bar's drawables and repeats bitmap ones across its width (a rating bar's stars),
 * keeping one tile as the sample whose width sizes the bar.
 */
public class ProgressBarHelper {
    /**
     * Order matters: the typed array below is read at index 0 for the indeterminate drawable and
     * at index 1 for the progress drawable, following this array.
     */
    private static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    private final ProgressBar view;
    /**
     * The first bitmap tileify meets; indeterminate frames are processed first, so their bitmap
     * wins over the progress drawable's.
     */
    private Bitmap sampleTile;

    public ProgressBarHelper(ProgressBar view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        Drawable indeterminate = a.getDrawable(0);
        if (indeterminate != null) {
            view.setIndeterminateDrawable(tileifyIndeterminate(indeterminate));
        }
        Drawable progress = a.getDrawable(1);
        if (progress != null) {
            view.setProgressDrawable(tileify(progress, false));
        }
        // The typed array goes back to the system here and must not be read after this call.
        a.recycle();
    }

    /** loadFromAttributes for callers outside this package (app.TintedRatingBar). */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        loadFromAttributes(attrs, defStyleAttr);
    }

    public Bitmap getTileBitmap() {
        return sampleTile;
    }

    private Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            Drawable[] out = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = layers.getId(i);
                // Only layers with the progress or secondary-progress id are clipped, so a
                // background layer keeps its full width.
                out[i] = tileify(layers.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable result = new LayerDrawable(out);
            // The ids are copied so the ProgressBar can still find its progress layers by id in
            // the rebuilt list.
            for (int i = 0; i < count; i++) {
                result.setId(i, layers.getId(i));
            }
            return result;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap tile = ((BitmapDrawable) drawable).getBitmap();
            if (sampleTile == null) {
                sampleTile = tile;
            }
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null, null));
            // REPEAT along x and CLAMP along y: the tile repeats across the width while its edge
            // row stretches down.
            shape.getPaint().setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Gravity.LEFT with horizontal clipping makes the shown part grow from the left as the
            // level rises.
            return clip ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
        }
        return drawable;
    }

    private Drawable tileifyIndeterminate(Drawable drawable) {
        if (!(drawable instanceof AnimationDrawable)) {
            return drawable;
        }
        AnimationDrawable background = (AnimationDrawable) drawable;
        AnimationDrawable result = new AnimationDrawable();
        result.setOneShot(background.isOneShot());
        for (int i = 0; i < background.getNumberOfFrames(); i++) {
            Drawable frame = tileify(background.getFrame(i), true);
            // Level 10000 is a drawable's full level, so a clipped frame shows its whole width.
            frame.setLevel(10000);
            result.addFrame(frame, background.getDuration(i));
        }
        result.setLevel(10000);
        return result;
    }
}
