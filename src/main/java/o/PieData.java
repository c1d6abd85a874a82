package o;

import java.util.List;

/** A pie chart's data: the slice labels and the slices' set. */
public class PieData extends ChartData<PieDataSet> {
    /** The sum of all slices' absolute values (100 percent). */
    public float yValueSum;

    public PieData(List<java.lang.String> xVals, List<PieDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public PieData(List<java.lang.String> xVals, PieDataSet dataSet) {
        this(xVals, java.util.Collections.singletonList(dataSet));
    }

    /** The slices' sum, after the values changed. */
    public void prepareValues() {
        notifyDataChanged();
    }

    /** A slice with no label is labelled "" (its department may be missing). */
    public void prepareLabels() {
        for (int i = 0; i < xVals.size(); i++) {
            if (xVals.get(i) == null) {
                xVals.set(i, "");
            }
        }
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
