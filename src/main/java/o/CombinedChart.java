package o;

import android.content.Context;

/** A chart view drawing combined data (line, bar, scatter, candle, bubble) against a left and a right axis. */
public class CombinedChart extends ChartView {
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private ChartData<?> data;

    public CombinedChart(Context context) {
        super(context);
    }

    public ChartData<?> getData() {
        return data;
    }

    public void setData(ChartData<?> data) {
        this.data = data;
        invalidate();
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }
}
