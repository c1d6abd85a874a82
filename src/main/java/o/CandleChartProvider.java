package o;

/** What o.CandleRenderer reads from its chart. */
public interface CandleChartProvider {
    CandleChartData getCandleData();

    Transformer getTransformer(YAxis.AxisDependency axis);

    int getMaxVisibleCount();

    float getMinValue();

    float getMaxValue();
}
