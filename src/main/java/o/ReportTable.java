package o;

import android.view.View;

/**
 * The table of a report page (o.ResultPanel in the report host): its title, its rows shown again
 * (refresh) or laid out again (rebuild), its column set, and the click handler of its keys.
 */
public abstract class ReportTable {
    /** Handles the clicks on the table's keys; null when it has none. */
    public View.OnClickListener clickHandler;

    public final void handleClick(View view) {
        clickHandler.onClick(view);
    }

    public abstract void setTitle(String title);

    public abstract void refresh();

    /** Lays the table out again for its column set. */
    public abstract void rebuild();

    /** The number of columns shown and the layout they are shown in. */
    public abstract void updateColumns(int columnCount, int layoutMode);

    /** How column col compares (o.RowComparator's type). */
    public abstract int columnType(int col);

    /** columnType under the name the sales report calls it by. */
    public final int getColumnType(int col) {
        return columnType(col);
    }

    /** The rows changed: the table shows them again. */
    public abstract void notifyDataChanged();
}
