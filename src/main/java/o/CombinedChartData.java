/*
 * Chart data that merges several chart kinds: each typed field keeps one per-type data object for
 * later lookup, while the setters also feed that object's data sets into the inherited combined
 * list.
 */
package o;

public class CombinedChartData extends ChartData<DataSet<?>> {
    public CandleChartData candleData;
    public BubbleChartData bubbleData;
    public LineChartData lineData;
    public BarChartData barData;
    public ScatterChartData scatterData;

    public CombinedChartData() {
    }

    public CombinedChartData(java.lang.String[] labels) {
        super(labels);
    }

    /**
     * Stores the line data, then appends its data sets to the combined list and notifies of the
     * change.
     */
    public final void setLineData(LineChartData lineData) {
        this.lineData = lineData;
        this.dataSets.addAll(lineData.getDataSets());
        notifyDataChanged();
    }

    public final void setBarData(BarChartData barData) {
        this.barData = barData;
        this.dataSets.addAll(barData.getDataSets());
        notifyDataChanged();
    }
}
