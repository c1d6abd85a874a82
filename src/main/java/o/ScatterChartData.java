package o;

/** The scatter chart's part of a chart's data (o.CombinedChartData holds one of each kind). */
public class ScatterChartData extends ChartData<ScatterDataSet> {
}
