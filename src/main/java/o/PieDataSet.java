package o;

import java.util.List;

/** The slices of a pie: one entry a slice, coloured in turn by the set's colours. */
public class PieDataSet extends DataSet<ChartData.Entry> {
    /** How far a highlighted slice stands out, in pixels. */
    public float selectionShift = 18.0f;

    public PieDataSet(List<ChartData.Entry> values, java.lang.String label) {
        super(values, label);
    }
}
