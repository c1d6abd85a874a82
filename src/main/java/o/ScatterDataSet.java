package o;

import java.util.List;

/** A data set drawn as one shape at each value. */
public class ScatterDataSet extends DataSet<ChartData.Entry> {
    public app.ScatterPlot.Shape shape = app.ScatterPlot.Shape.SQUARE;

    public ScatterDataSet(List<ChartData.Entry> values, String label) {
        super(values, label);
    }
}
