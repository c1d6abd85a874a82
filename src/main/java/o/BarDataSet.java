package o;

import java.util.List;

/** Bars; barSpacePercent is the share of a bar's slot left empty beside it. */
public class BarDataSet extends DataSet<BarEntry> {
    public float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Sets the empty share of a bar's slot, in percent. */
    public void setBarSpacePercent(float percent) {
        this.barSpacePercent = percent;
    }
}
