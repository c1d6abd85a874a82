package o;

import java.util.List;

/** A pie chart's data: the slice labels and the slices' set. */
public class PieData extends ChartData<PieDataSet> {
    /** The sum of all slices' absolute values (100 percent). */
    public float yValueSum;

    public PieData(List<java.lang.String> xVals, List<PieDataSet> dataSets) {
        super(xVals, dataSets);
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        yValueSum = 0.0f;
        for (PieDataSet set : getDataSets()) {
            yValueSum += set.yValueSum;
        }
    }
}
