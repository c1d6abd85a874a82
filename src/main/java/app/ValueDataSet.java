/*
 * Chart data set of entries that adds a text size and an offset. Its text size can be set from
 * screen density, so it scales with the display.
 */
package app;
import o.ChartData;
import o.ChartUtils;
import o.DataSet;
import o.Utils;

import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

public final class ValueDataSet extends DataSet<ChartData.Entry> {
    public float offset = 0.0f;
    public float textSize = 18.0f;

    public ValueDataSet(List<ChartData.Entry> list, java.lang.String label) {
        super(list, label);
    }

    public final void setTextSizeFromDensity() {
        float size;
        DisplayMetrics displayMetrics = ChartUtils.metrics;
        // Without display metrics the size stays an unscaled 5 and an error is logged.
        if (displayMetrics == null) {
            size = 5.0f;
            Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            // Scales 5 by density against the 160 dpi baseline, so 320 dpi gives 10.
            size = 5.0f * (((float) displayMetrics.densityDpi) / 160.0f);
        }
        this.textSize = size;
    }
}
