/*
 * Holds the drawing settings for one series of chart entries, on top of the entry list and label
 * kept by the DataSet parent. Fields are public and mostly set directly; setFormSize is the
 * exception, converting its argument from dp to pixels with the display metrics held in
 * ChartUtils, which must be set beforehand.
 */
package o;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ChartDataSet extends DataSet<ChartData.Entry> {

    public List<Integer> colors = null;

    public int colorIndex = -1;

    public float formSize = 8.0f;

    public float lineWidth = 0.2f;

    public DashPathEffect formLineDashEffect = null;

    public boolean drawValues = true;

    public boolean drawFilled = false;

    public boolean visible = true;

    public DashPathEffect dashPathEffect = null;

    public boolean drawCubicEnabled = false;

    public float cubicIntensity = 0.2f;

    public float circleRadius = 8.0f;

    public boolean drawCirclesEnabled = true;

    public boolean drawCircleHoleEnabled = true;

    public int circleHoleColor = Color.WHITE;

    /**
     * Starts as a mutable one-element list holding the same light blue as the default in colors.
     */
    public List<Integer> circleColors = new ArrayList<>(java.util.Collections.singletonList(Color.rgb(140, 234, 255)));

    /**
     * @param label 数据Label(提示语)
     */
    public ChartDataSet(List<ChartData.Entry> entryList, String label) {
        super(entryList, label);

        //默认颜色
        colors = new ArrayList<>();
        // Gives the set one default colour, so colors is not null after construction.
        colors.add(Color.rgb(140, 234, 255));

    }

    /** The colours of the values' texts. */
    public List<Integer> valueTextColors = null;

    public float valueTextSize = 17.0f;

    /** The space between a pie's slices. */
    public float spacing;

    public final void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public final void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public final void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /** A pie's set: its values drawn, in the default size. */
    public final void applyDefaults() {
        this.drawValues = true;
        this.valueTextSize = 17.0f;
    }

    public final void setFormSize(float formSize) {
        DisplayMetrics displayMetrics = ChartUtils.metrics;
        // Without metrics the error is logged and the value is stored unscaled, as if already in
        // pixels.
        if (displayMetrics == null) {
            Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils" +
                    ".convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            // A dp equals densityDpi/160 pixels: size 8 at 480 dpi becomes 8 × 3 = 24.
            formSize *= displayMetrics.densityDpi / 160f;
        }
        this.formSize = formSize;

    }
}
