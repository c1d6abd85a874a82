package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

/** The views of the hourly income dashboard (o.IncomeHourlyDashboardChart): its chart, its table and its subtitle. */
public class StatsActivity extends DashboardViews {
    public final IncomeHourlyDashboardChart stats;
    public final Binding binding = new Binding();

    public StatsActivity(LayoutInflater inflater, ViewGroup container, IncomeHourlyDashboardChart stats) {
        super(inflater, container);
        this.stats = stats;
        binding.chart = chart;
        binding.tableList = table;
    }

    public static final class Binding {
        public DashboardChart chart;
        public ListView tableList;
    }

    public void setSubtitle(String text) {
        setTitle(text);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeChars(char[] codes, int length) {
        return "";
    }
}
