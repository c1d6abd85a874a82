package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/** The views of the daily income dashboard (o.IncomeDailyDashboardChart): its chart, its two tables and its header. */
public class IncomeBinding extends DashboardViews {
    public final IncomeDailyDashboardChart owner;
    public final Views views = new Views();

    public IncomeBinding(LayoutInflater inflater, ViewGroup container, IncomeDailyDashboardChart owner) {
        super(inflater, container);
        this.owner = owner;
        views.chart = chart;
        views.detailTable = table;
        views.summaryTable = table2;
        table2.setVisibility(View.VISIBLE);
    }

    public static final class Views {
        public DashboardChart chart;
        public ListView detailTable;
        public ListView summaryTable;
    }

    public void setHeaderText(String text) {
        setTitle(text);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(char[] codes, int length) {
        return "";
    }
}
