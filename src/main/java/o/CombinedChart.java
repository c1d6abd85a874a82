/*
 * Holds one ChartData and answers the drawing code's data queries. Line and candle data come from
 * a CombinedChartData's parts or from data that is itself of that kind. The y bounds and the last
 * x index come from the data. While no data is set, these all give zero or null. Both axis
 * transformers share this chart's viewport handler.
 */
package o;

import android.content.Context;

/** A chart view drawing combined data (line, bar, scatter, candle, bubble) against a left and a right axis. */
public class CombinedChart extends ChartView implements ChartDataProvider, CandleChartProvider {
    /**
     * This is declared before the transformers, because field initialisers run in order and each
     * transformer is built with this handler.
     */
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private ChartData<?> data;
    /** Above this many x values, no values are drawn. */
    public int maxVisibleCount = 100;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChartData<?> getData() {
        return data;
    }

    public void setData(ChartData<?> data) {
        this.data = data;
        // invalidate schedules a redraw, so the new data shows on the next draw pass.
        invalidate();
    }

    @Override
    public LineChartData getLineData() {
        if (data instanceof CombinedChartData) {
            return ((CombinedChartData) data).lineData;
        }
        // A ChartData of any other kind gives null rather than an exception.
        return data instanceof LineChartData ? (LineChartData) data : null;
    }

    @Override
    public CandleChartData getCandleData() {
        if (data instanceof CombinedChartData) {
            return ((CombinedChartData) data).candleData;
        }
        return data instanceof CandleChartData ? (CandleChartData) data : null;
    }

    @Override
    public float getMinValue() {
        return data == null ? 0.0f : data.yMin;
    }

    @Override
    public float getMaxValue() {
        return data == null ? 0.0f : data.yMax;
    }

    @Override
    public int getMaxVisibleCount() {
        return maxVisibleCount;
    }

    @Override
    public float getMaxX() {
        // Gives the last x index. Five x values give 4.0, and an empty list gives -1.0.
        return data == null ? 0.0f : data.xVals.size() - 1;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // Any axis other than RIGHT, null included, gets the left transformer.
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }
}
