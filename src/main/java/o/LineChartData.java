package o;

/** The line chart's part of a chart's data (o.CombinedChartData holds one of each kind). */
public class LineChartData extends ChartData<ChartDataSet> {
}
