/*
 * Holds a chart's marker, highlight and animation switches; each setter stores its value and calls
 * invalidate so the view redraws.
 */
package o;

import android.content.Context;
import android.view.View;

/** A chart whose markers and highlight its tasks switch off (HideMarkersTask, TintCallback). */
public class ChartView extends View {
    public final Highlighter highlighter = new Highlighter();
    public boolean highlightEnabled = true;
    public boolean drawMarkers = true;
    /**
     * Set through setAnimationPhase, which also invalidates; writing the field directly skips the
     * redraw.
     */
    public int animationPhase;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawMarkers(boolean drawMarkers) {
        this.drawMarkers = drawMarkers;
        invalidate();
    }

    public void setAnimationPhase(int phase) {
        this.animationPhase = phase;
        invalidate();
    }

    /** The highlighted value's index; -1 for none. */
    public static final class Highlighter {
        /**
         * Starts at -1, so no value is highlighted until highlightValue is called.
         */
        public int highlighted = -1;

        public void highlightValue(int index) {
            this.highlighted = index;
        }
    }
}
