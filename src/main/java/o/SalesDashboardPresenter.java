package o;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;

/** The sales dashboard: the sales items it shows, the table rows made from them, its chart views and its mode (1 = no fee). */
public class SalesDashboardPresenter {
    public Context context;
    public int mode;
    public final ArrayList<SalesItem> salesItems = new ArrayList<>();
    public final ArrayList<String[]> tableRows = new ArrayList<>();
    public ChartViewHolder chartHolder;
    public boolean chartUpdated;

    public SalesDashboardPresenter(Context context) {
        this.context = context;
    }

    public Resources getAppResources() {
        return context.getResources();
    }

    /** The text of a string resource. */
    public String resolveString(int id) {
        return context.getString(id);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decodeString(int[] codes, int length) {
        return "";
    }

    /** One sold line: its group label (the day or tender), period, item, amounts; flags bit 0 = no fee. */
    public static class SalesItem {
        public String label;
        public String period;
        public String itemName;
        public double amount;
        public double quantity;
        public double total;
        public double rate;
        public double fee;
        public double net;
        public int flags;
    }
}
