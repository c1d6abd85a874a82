/*
 * Lets one chart view serve scatter data either on its own or inside combined data.
 * ScatterDataProvider readers get the scatter part and the x maximum from the base chart.
 */
package app;

import android.content.Context;

import o.CombinedChart;
import o.CombinedChartData;
import o.ChartData;
import o.ScatterChartData;

/** A chart drawing its values as shapes (scatter data, alone or within combined data). */
public class ScatterPlot extends CombinedChart implements ScatterDataProvider {
    public enum Shape {
        SQUARE, CIRCLE, TRIANGLE, CROSS
    }

    public ScatterPlot(Context context) {
        super(context);
    }

    public ScatterPlot(Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Combined data is checked first, and its scatter part is returned even when null. Plain
     * scatter data is returned as it is, and any other data, or none, gives null.
     */
    @Override
    public ScatterChartData getPlotData() {
        ChartData<?> data = getData();
        if (data instanceof CombinedChartData) {
            return ((CombinedChartData) data).scatterData;
        }
        return data instanceof ScatterChartData ? (ScatterChartData) data : null;
    }

    /**
     * The x maximum comes straight from the base chart's getMaxX.
     */
    @Override
    public float getXChartMax() {
        return getMaxX();
    }
}
