package o;

/** The candle chart's part of a chart's data (o.CombinedChartData holds one of each kind). */
public class CandleChartData extends ChartData<CandleDataSet> {
}
