package o;

/** The bubble chart's part of a chart's data (o.CombinedChartData holds one of each kind). */
public class BubbleChartData extends ChartData<DataSet<?>> {
}
