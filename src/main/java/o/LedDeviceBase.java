package o;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A chart over data of type T (MPAndroidChart's BarLineChartBase shape, as o.LEDDeviceSpecImpl,
 * the scatter chart, extends it): the renderer, animator and view port it draws with, and its x
 * range (minimum, maximum, width), worked out again each time its data is set.
 */
public abstract class LedDeviceBase<T> extends app.ScatterPlot {
    protected app.ScatterRenderer progressSpec;
    protected ChartAnimator startValue;
    protected ViewPortHandler endValue;
    /** The x range: its minimum, its maximum and its width. */
    protected float startOffset;
    protected float offset;
    protected float progress;
    /** The chart's data. */
    protected T ledState;

    public LedDeviceBase(Context context) {
        super(context);
        initValues();
    }

    public LedDeviceBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LedDeviceBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initValues();
    }

    /** Makes the animator and takes the view port (MPAndroidChart's init). */
    protected void initValues() {
        startValue = new ChartAnimator();
        endValue = viewPortHandler;
    }

    /** Works out the x range's width from its minimum and maximum (calcMinMax). */
    protected void updateProgress() {
        progress = Math.abs(offset - startOffset);
    }

    /** Sets the chart's data and works its range out again (setData). */
    public void setState(T data) {
        ledState = data;
        updateProgress();
        invalidate();
    }
}
