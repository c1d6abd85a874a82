package o;

import java.util.Collections;
import java.util.List;

/** A pie's data: the slices' labels and their one set (the daily income by tender). */
public class PieDataGroup extends ChartDataGroup<ChartDataSet> {

    public PieDataGroup(List<String> labels, ChartDataSet dataSet) {
        super(labels, Collections.singletonList(dataSet));
    }
}
