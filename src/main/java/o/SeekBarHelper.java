/*
 * Adds a tick-mark drawable to a seek bar on top of the inherited progress handling.
 * loadFromAttributes reads the thumb and tick mark from the AppCompatSeekBar style, draw paints
 * the mark at every step, and the two state methods keep the mark's drawable state in line with
 * the bar's.
 */
package o;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.welrador.dejapay.R;

/** A seek bar's helper: the progress drawables of o.ProgressBarHelper plus a tick mark drawn at each step. */
public final class SeekBarHelper extends ProgressBarHelper {
    private final SeekBar view;
    private Drawable tickMark;

    public SeekBarHelper(SeekBar view) {
        super(view);
        this.view = view;
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        Drawable thumb = a.getDrawable(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            view.setThumb(thumb);
        }
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        a.recycle();
    }

    /**
     * The old mark's callback is cleared so it stops invalidating the bar; the new one takes the
     * bar as callback, its layout direction and its current state, and the bar then redraws.
     */
    private void setTickMark(Drawable drawable) {
        if (tickMark != null) {
            tickMark.setCallback(null);
        }
        tickMark = drawable;
        if (drawable != null) {
            drawable.setCallback(view);
            drawable.setLayoutDirection(view.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
        }
        view.invalidate();
    }

    /** Draws the tick mark once for each step of the bar, from its start to its end. */
    public void draw(Canvas canvas) {
        int max = view.getMax();
        // With a max of 1 or less no marks are drawn.
        if (tickMark == null || max <= 1) {
            return;
        }
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        // A drawable with no intrinsic size (-1) gets a half-size of 1, so its bounds become a 2
        // by 2 box centred on the origin.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        // Marks are spread over the padded width: width 220, padding 10 on each side and max 4
        // give 50 px, so the loop draws 5 marks at 0, 50, 100, 150 and 200 past the left padding,
        // on the vertical centre.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) max;
        int saved = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        for (int i = 0; i <= max; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saved);
    }

    public void drawableStateChanged() {
        // setState returns true only when the drawable changed, so the bar redraws only then.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    public void jumpDrawablesToCurrentState() {
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }
}
