package o;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host of a generic list screen (o.ListRowClickListener): which kind of list it shows (listType), its
 * rows (one String[] of columns a row), the Z-doc labels and cashiers, and a busy flag that holds taps while
 * a dialog it opened is up. The dialogs report back to it when they go.
 */
public class ListHost implements BaseDialogFragment.OnDialogStoppedListener, BaseDialog.NumbersInputListener {

    /** Opens the item or the linked document of a tapped row by its id. */
    public interface ItemOpener {
        void open(String id, boolean linked);
    }

    public final Activity activity;
    public final ListScreen listScreen;
    public int listType;
    public List<String[]> rows = new ArrayList<>();
    public Boolean busy = Boolean.FALSE;
    public Map<String, String> labels;
    public Map<String, CashierList.Cashier> columns;
    public ItemOpener itemOpener;

    public ListHost(Activity activity, ListView listView, int listType) {
        this.activity = activity;
        this.listType = listType;
        this.listScreen = new ListScreen(this, listView);
        listView.setOnItemClickListener(new ListRowClickListener(listScreen));
    }

    public Activity getHostActivity() {
        return activity;
    }

    public Resources getStrings() {
        return activity.getResources();
    }

    public void openItem(String id) {
        open(id, false);
    }

    public void openLinkedItem(String id) {
        open(id, true);
    }

    private void open(String id, boolean linked) {
        if (itemOpener != null) {
            itemOpener.open(id, linked);
        }
        busy = Boolean.FALSE;
    }

    @Override
    public void onDialogStopped() {
        busy = Boolean.FALSE;
    }

    @Override
    public void onNumbersInput(int code, String numberType, String value, String comment) {
        busy = Boolean.FALSE;
    }

    /** Hidden-string helper: decodes nothing. */
    public static String decode(int[] data, int key) {
        return "";
    }
}
