package o;

import android.content.Context;

/** A dashboard's chart: a combined chart with the text it shows while it has no data. */
public class DashboardChart extends CombinedChart {
    public String noDataText;

    public DashboardChart(Context context) {
        super(context);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }
}
