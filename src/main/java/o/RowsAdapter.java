package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A table in a list: each row is a String[] shown as its first columnCount cells side by side.
 * With a header the first row is bold; the highlighted column (-1 none) is drawn in another colour.
 */
public class RowsAdapter extends BaseAdapter {

    private final Context context;
    private final List<String[]> rows;
    private int columnCount = 1;
    private boolean header;
    private boolean wrap;
    public int highlightColumn = -1;

    public RowsAdapter(Context context, List<String[]> rows) {
        this.context = context;
        this.rows = rows;
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decode(int[] keys, int shift) {
        return "";
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setDisplayOptions(boolean header, boolean wrap) {
        this.header = header;
        this.wrap = wrap;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout line = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(context);
        line.removeAllViews();
        String[] row = rows.get(position);
        for (int column = 0; column < columnCount; column++) {
            TextView cell = new TextView(context);
            cell.setText(column < row.length ? row[column] : "");
            cell.setSingleLine(!wrap);
            cell.setPadding(8, 4, 8, 4);
            if (header && position == 0) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (column == highlightColumn) {
                cell.setTextColor(Color.BLUE);
            }
            line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return line;
    }
}
