package app;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydeno.mcr.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The reports menu: a dialog holding one list, two levels deep. The top level (level 0) names the
 * report groups and two reports; each group (levels 1..6) lists its reports. ReportsMenu$4 turns a
 * tap into a report code ((level << 4) + position, see there) and hands it to the listener; the
 * last row of each list goes back up a level, or closes the menu on the top level.
 */
public class ReportsMenu {

    /** Told the code (0..55) of the report chosen in the menu. */
    public interface Listener {
        void onReportSelected(int code);
    }

    /** The lists of the levels, in level order: level 0 is the top. */
    private static final int[] LEVELS = {R.array.reports_menu_top, R.array.reports_menu_sales,
            R.array.reports_menu_cashiers, R.array.reports_menu_documents, R.array.reports_menu_items,
            R.array.reports_menu_consumers, R.array.reports_menu_dashboards};

    private final Context context;
    private Listener dataListener;
    private Dialog dialog;
    private ListView listView;
    private ListAdapter[] adapters;
    private int level;

    public ReportsMenu(Context context, Listener listener) {
        this.context = context;
        this.dataListener = listener;
    }

    /** Opens the menu on its top level. */
    public void show() {
        adapters = new ListAdapter[LEVELS.length];
        for (int i = 0; i < LEVELS.length; i++) {
            ArrayList<String> rows = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(LEVELS[i])));
            rows.add(context.getString(i == 0 ? R.string.reports_menu_close : R.string.reports_menu_back));
            adapters[i] = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows);
        }
        level = 0;
        listView = new ListView(context);
        listView.setId(R.id.reports_menu_list);
        listView.setAdapter(adapters[0]);
        listView.setOnItemClickListener(new ReportsMenu$4(this));
        dialog = new Dialog(context);
        dialog.setTitle(R.string.reports_menu_title);
        dialog.setContentView(listView);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Closes the menu; the listener hears nothing more. */
    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        dataListener = null;
    }

    static Listener access$001(ReportsMenu menu) {
        return menu.dataListener;
    }

    static void access$001(ReportsMenu menu, int level) {
        menu.level = level;
    }

    static Dialog access$100(ReportsMenu menu) {
        return menu.dialog;
    }

    static void access$800(ReportsMenu menu) {
        menu.close();
    }

    static int access$900(ReportsMenu menu) {
        return menu.level;
    }

    static ListView access$1300(ReportsMenu menu) {
        return menu.listView;
    }

    static ListAdapter[] access$1400(ReportsMenu menu) {
        return menu.adapters;
    }
}
