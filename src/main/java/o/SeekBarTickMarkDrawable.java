/*
 * Adds tick-mark drawing to a SeekBar on top of ProgressBarHelper. loadFromAttributes reads the
 * thumb, the tick drawable and its tint attributes from the AppCompatSeekBar styleable.
 * setTickMark installs the drawable and applyTickMarkTint wraps it with the tint list and mode.
 * The remaining methods keep the tick drawable's state in step with the SeekBar and paint it at
 * evenly spaced steps across the track.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

class SeekBarTickMarkDrawable extends ProgressBarHelper {
    /**
     * Holds the current tick drawable; after tinting it holds the mutated, wrapped copy rather
     * than the drawable originally passed in.
     */
    private Drawable tickMark;
    private ColorStateList tickMarkTintList = null;
    private PorterDuff.Mode tickMarkTintMode = null;
    /**
     * Set only when the matching attribute is present, so applyTickMarkTint changes only the tint
     * settings that were actually given.
     */
    private boolean hasTickMarkTint = false;
    private boolean hasTickMarkTintMode = false;

    private final SeekBar seekBar;

    SeekBarTickMarkDrawable(SeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = seekBar.getContext();
        int[] attrIds = R.styleable.AppCompatSeekBar;
        // The wrapper serves the helper getters, while its raw typedArray is also read directly
        // and is recycled at the end.
        TypedArrayWrapper obtainStyledAttributes = new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0));
        View view = seekBar;
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(),R.styleable.AppCompatSeekBar, attrs,obtainStyledAttributes.typedArray, defStyleAttr, 0);
        // A null result leaves the SeekBar's existing thumb in place.
        Drawable thumb = obtainStyledAttributes.getDrawableIfResource(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        setTickMark(obtainStyledAttributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        if (obtainStyledAttributes.typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode is passed as the fallback, so a value parseTintMode cannot map
            // keeps the previous mode.
            tickMarkTintMode = DrawableUtils.parseTintMode(obtainStyledAttributes.typedArray.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), tickMarkTintMode);
            hasTickMarkTintMode = true;
        }

        if (obtainStyledAttributes.typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = obtainStyledAttributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }

        // Recycled before tinting runs; the styled attributes must not be read after this point.
        obtainStyledAttributes.typedArray.recycle();
        // Applied again because setTickMark ran before the tint fields were read, so its own tint
        // pass could not see them.
        applyTickMarkTint();
    }

    /**
     * Clears the old drawable's callback so it no longer invalidates the SeekBar, then binds a new
     * drawable to the view's layout direction and drawable state; null only clears it, and the
     * view is redrawn in every case.
     */
    void setTickMark(Drawable tickMark) {
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }

        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }

            applyTickMarkTint();
        }

        seekBar.invalidate();
    }

    private void applyTickMarkTint() {
        if (tickMark != null) {
            if (hasTickMarkTint || hasTickMarkTintMode) {
                // mutate() keeps the tint from reaching other users of the same drawable resource,
                // and the wrapped drawable replaces the field.
                tickMark = DrawableCompat.wrap(tickMark.mutate());
                if (hasTickMarkTint) {
                    DrawableCompat.setTintList(tickMark, tickMarkTintList);
                }

                if (hasTickMarkTintMode) {
                    DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
                }

                // Tint can vary by state, so the SeekBar's current drawable state is pushed again
                // onto the wrapped drawable.
                if (tickMark.isStateful()) {
                    tickMark.setState(seekBar.getDrawableState());
                }

            }
        }
    }

    void jumpTickMarkToCurrentState() {
        Drawable drawable = tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }

    }

    void refreshTickMarkState() {
        Drawable drawable = tickMark;
        if (drawable != null && drawable.isStateful()) {
            // setState returns true only when the drawable's appearance changed, so the view is
            // invalidated only then.
            if (drawable.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(drawable);
            }

        }
    }

    void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            // A max of 0 or 1 draws nothing; for max 4 the loop draws 5 ticks, one at each step
            // including both ends.
            if (max > 1) {
                int intrinsicWidth = tickMark.getIntrinsicWidth();
                int intrinsicHeight = tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half size of 1 (a 2x2 box); a 9px-wide
                // tick gives half 4 and bounds -4..4, centred on the origin.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Spacing between ticks: a width of 500 with padding 25 on each side and max 5
                // gives (500-25-25)/5 = 90px.
                float width = ((float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight())) / ((float) max);
                int save = canvas.save();
                // Moves the origin to the track's left edge at the vertical centre, so each
                // centred tick sits on a step.
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));

                for (int i = 0; i <= max; ++i) {
                    tickMark.draw(canvas);
                    canvas.translate(width, 0.0F);
                }

                // Undoes every translation so later drawing on the canvas is not shifted.
                canvas.restoreToCount(save);
            }
        }
    }
}
