package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

/** The views of the refunds dashboard (o.RefundsDashboard): its chart, its table and its title. */
public class ReportHost extends DashboardViews {
    public final RefundsDashboard report;
    public final Binding binding = new Binding();

    public ReportHost(LayoutInflater inflater, ViewGroup container, RefundsDashboard report) {
        super(inflater, container);
        this.report = report;
        binding.chart = chart;
        binding.listView = table;
    }

    public static final class Binding {
        public DashboardChart chart;
        public ListView listView;
    }

    public void showReport(String title) {
        setTitle(title);
    }

    /** The table shows the report's rows anew. */
    public void refresh() {
        if (table.getAdapter() instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) table.getAdapter()).notifyDataSetChanged();
        }
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeChars(char[] codes, int length) {
        return "";
    }
}
