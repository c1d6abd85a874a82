package o;

import android.widget.BaseAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of shortcuts: rows of {title, subtitle, value, key, detail} under a header row per type;
 * picked sale items are merged into it (ShortcutSelectionCallback, ShortcutListRefresher).
 */
public abstract class ShortcutListScreen extends BaseScreen {
    final ArrayList<String[]> rows = new ArrayList<>();
    BaseAdapter adapter;
    /** The sales rule picked in the list (o.ShortcutLaunchListener's delete choice sends its id). */
    PromotionRule selectedItem;

    /** The header row of the shortcuts of a type. */
    abstract String[] buildHeader(int type);

    /** Shows or hides that the list is busy. */
    abstract void setBusy(Boolean busy);

    /** The type whose items were picked. */
    abstract void onTypePicked(int type);

    static List<String[]> access$1700(ShortcutListScreen screen) {
        return screen.rows;
    }

    static BaseAdapter access$2000(ShortcutListScreen screen) {
        return screen.adapter;
    }

    static void access$900(ShortcutListScreen screen, Boolean busy) {
        screen.setBusy(busy);
    }

    static void access$1800(ShortcutListScreen screen, int type) {
        screen.onTypePicked(type);
    }

    /** Shows the list busy while a delete goes to the cloud job. */
    static void access$1900(ShortcutListScreen screen) {
        screen.setBusy(Boolean.TRUE);
    }

    /** A sale item offered by the picker. */
    public static final class SaleItem {
        public boolean selected;
        public String title;
        public String subtitle;
        public String value;
        public String alternateValue;
        public String key;
        public String detail;
    }
}
