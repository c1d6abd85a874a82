/*
 * Collects highlights for one x index across every sub-chart present in a combined chart. It first
 * gathers the non-null per-type data groups, then, for each highlight-enabled data set, reads the
 * y value at that index and converts it to pixel space with the transformer of the data set's
 * axis. Each point that survives the conversion becomes one Highlight.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class CombinedHighlighter extends BaseHighlighter<CombinedChart> {
    public CombinedHighlighter(CombinedChart chart) {
        super(chart);
    }

    @Override
    protected final List<Highlight> buildItems(int i) {
        CombinedChartData data = (CombinedChartData) this.chart.getData();
        // Groups are visited in a fixed order (line, bar, scatter, candle, bubble), and absent
        // ones are skipped, so a chart with only bar data yields one group.
        ArrayList dataGroups = new ArrayList();
        LineChartData lineData = data.lineData;
        if (lineData != null) {
            dataGroups.add(lineData);
        }
        BarChartData barData = data.barData;
        if (barData != null) {
            dataGroups.add(barData);
        }
        ScatterChartData scatterData = data.scatterData;
        if (scatterData != null) {
            dataGroups.add(scatterData);
        }
        CandleChartData candleData = data.candleData;
        if (candleData != null) {
            dataGroups.add(candleData);
        }
        BubbleChartData bubbleData = data.bubbleData;
        if (bubbleData != null) {
            dataGroups.add(bubbleData);
        }
        ArrayList highlights = new ArrayList();
        // One two-element buffer is reused for every data set; only the y slot is written before
        // each conversion.
        float[] point = new float[2];
        for (int i2 = 0; i2 < dataGroups.size(); i2++) {
            for (int i3 = 0; i3 < ((ChartData) dataGroups.get(i2)).getDataSetCount(); i3++) {
                DataSet dataSeries = ((ChartData) dataGroups.get(i2)).getDataSetByIndex(i3);
                if (dataSeries.highlightEnabled) {
                    float value = dataSeries.getYForXIndex(i);
                    if (value != Float.NaN) {
                        point[1] = value;
                        // Converts the value in place using the transformer for the data set's
                        // left or right axis, so point[1] now holds a pixel position.
                        this.chart.getTransformer(dataSeries.axisDependency).pointValuesToPixel(point);
                        if (!Float.isNaN(point[1])) {
                            // The index stored is the data set's position within its own group,
                            // not across the whole combined chart.
                            highlights.add(new Highlight(point[1], i3, dataSeries));
                        }
                    }
                }
            }
        }
        return highlights;
    }
}
