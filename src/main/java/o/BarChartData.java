package o;

/** The bar chart's part of a chart's data (o.CombinedChartData holds one of each kind). */
public class BarChartData extends ChartData<DataSet<?>> {
}
