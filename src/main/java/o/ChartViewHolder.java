package o;

import android.content.Context;
import android.widget.ListView;

/** The views of the sales dashboard: its table and its chart, with the screen that owns them. */
public class ChartViewHolder {
    public final Context context;
    public final SalesDashboardPresenter owner;
    public final Binding binding;

    public ChartViewHolder(Context context, SalesDashboardPresenter owner, Binding binding) {
        this.context = context;
        this.owner = owner;
        this.binding = binding;
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decodeString(char[] codes, int length) {
        return "";
    }

    /** The dashboard's views. */
    public static class Binding {
        public ListView table;
        public DashboardChart chart;

        public Binding(ListView table, DashboardChart chart) {
            this.table = table;
            this.chart = chart;
        }
    }
}
