package o;

import android.content.Context;

import java.util.List;

/** The refunds dashboard's table (o.RowsAdapter) under the names it calls. */
public class ReportAdapter extends RowsAdapter {
    /** The selected row; -1 for none. */
    public int selected = -1;

    public ReportAdapter(Context context, List<String[]> rows) {
        super(context, rows);
    }

    /** The count of columns shown. */
    public void setMode(int columnCount) {
        setColumnCount(columnCount);
    }

    public void setFlags(boolean header, boolean wrap) {
        setDisplayOptions(header, wrap);
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decodeText(int[] keys, int shift) {
        return "";
    }
}
