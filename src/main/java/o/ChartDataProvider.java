package o;

/** What a line renderer reads from its chart. */
public interface ChartDataProvider {
    LineChartData getLineData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    int getMaxVisibleCount();

    float getMaxX();
}
