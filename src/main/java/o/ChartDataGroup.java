package o;

import java.util.List;

/** The data of a dashboard's chart: its labels and sets, made ready to draw (applyStyle, refresh). */
public class ChartDataGroup<T extends DataSet> extends ChartData<T> {

    public ChartDataGroup(List<String> xVals, List<T> dataSets) {
        super(xVals, dataSets);
    }

    /** Each set draws its values. */
    public void applyStyle() {
        for (T set : getDataSets()) {
            set.drawValues = true;
        }
    }

    /** The y range over the sets, after the values changed. */
    public void refresh() {
        notifyDataChanged();
    }
}
