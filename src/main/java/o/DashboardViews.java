package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.R;

/**
 * The views of a dashboard page (layout dashboard): its title, its chart and its tables. The
 * dashboards reach them through their own holders (StatsActivity, IncomeBinding, ReportHost,
 * app.CashierChartView), each under the names its code uses.
 */
public class DashboardViews {
    public final Context context;
    public final View root;
    public final DashboardChart chart;
    public final ListView table;
    public final ListView table2;
    private final TextView title;

    public DashboardViews(LayoutInflater inflater, ViewGroup container) {
        this.context = inflater.getContext();
        this.root = inflater.inflate(R.layout.dashboard, container, false);
        this.chart = new DashboardChart(context);
        ((FrameLayout) root.findViewById(R.id.dashboard_chart)).addView(chart,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.table = root.findViewById(R.id.dashboard_table);
        this.table2 = root.findViewById(R.id.dashboard_table2);
        this.title = root.findViewById(R.id.dashboard_title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The page's period: from the start of today to now. */
    public static java.util.Calendar[] today() {
        java.util.Calendar to = java.util.Calendar.getInstance();
        java.util.Calendar from = (java.util.Calendar) to.clone();
        from.set(java.util.Calendar.HOUR_OF_DAY, 0);
        from.set(java.util.Calendar.MINUTE, 0);
        from.set(java.util.Calendar.SECOND, 0);
        from.set(java.util.Calendar.MILLISECOND, 0);
        return new java.util.Calendar[]{from, to};
    }
}
