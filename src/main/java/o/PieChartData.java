package o;

import java.util.List;

/** The refunds pie's slices (o.RefundsDashboard): their hole and the time they were made. */
public class PieChartData extends PieDataSet {
    /** The hole in the pie's middle, in percent of its radius. */
    public int holeSize;
    /** When the slices were made. */
    public long timestamp;

    public PieChartData(List<ChartData.Entry> values, String label) {
        super(values, label);
    }

    /** A slice that is no number (no refunds: 0 of 0) counts as 0. */
    public void prepare() {
        for (ChartData.Entry entry : getValues()) {
            if (Float.isNaN(entry.val)) {
                entry.val = 0f;
            }
        }
    }
}
