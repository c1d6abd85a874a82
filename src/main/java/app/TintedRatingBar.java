/*
 * A RatingBar that checks its theme when built and hands attribute loading to a ProgressBarHelper.
 * When measuring, if the helper has a tile bitmap, it widens the bar to fit one tile per star and
 * keeps the height the superclass measured.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public class TintedRatingBar extends RatingBar {
    /**
     * Created after the superclass constructor has run; onMeasure asks it for the tile bitmap.
     */
    private final o.ProgressBarHelper shortcut;

    public TintedRatingBar(Context context) {
        this(context, null);
    }

    public TintedRatingBar(Context context, AttributeSet attributeSet) {
        // Without an explicit style the app's ratingBarStyle attribute is used.
        this(context, attributeSet, com.welrador.dejapay.R.attr.ratingBarStyle);
    }

    public TintedRatingBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ThemeChecker.check(this, getContext());
        this.shortcut = new o.ProgressBarHelper(this);
        this.shortcut.loadAttributes(attributeSet, i);
    }

    @Override // android.widget.AbsSeekBar, android.widget.ProgressBar, android.view.View
    protected synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap tile = this.shortcut.getTileBitmap();
        if (tile != null) {
            // Example: a 24-pixel tile and 5 stars ask for 120 pixels, which resolveSizeAndState
            // fits to the width spec, e.g. capped at an AT_MOST bound.
            setMeasuredDimension(View.resolveSizeAndState(tile.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
