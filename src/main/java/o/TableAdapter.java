package o;

import android.content.Context;

import java.util.List;

/** The dashboards' tables (o.RowsAdapter) under the names the income dashboards call. */
public class TableAdapter extends RowsAdapter {
    /** The highlighted row; -1 for none. */
    public int highlightRow = -1;

    public TableAdapter(Context context, List<String[]> rows) {
        super(context, rows);
    }

    public void setColumns(int columnCount) {
        setColumnCount(columnCount);
    }

    public void setHighlightColumns(Boolean header, Boolean wrap) {
        setDisplayOptions(header, wrap);
    }

    public void setOptions(Boolean header, Boolean wrap) {
        setDisplayOptions(header, wrap);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decodeString(int[] keys, int shift) {
        return "";
    }

    /** A row tapped in a dashboard's table: a role of the hourly dashboard; its code calls no member of it. */
    public interface OnItemClickListener {
    }
}
