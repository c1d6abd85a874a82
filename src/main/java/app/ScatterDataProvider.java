package app;

import o.ScatterChartData;
import o.Transformer;
import o.YAxis;

/** What app.ScatterRenderer reads from its chart. */
public interface ScatterDataProvider {
    ScatterChartData getPlotData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    int getMaxVisibleCount();

    float getXChartMax();
}
