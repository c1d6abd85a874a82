/*
 * Lists one TextView per cursor row, showing its name column; setCursor swaps the rows and is
 * responsible for closing the cursor it replaces.
 */
package o;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The catalog rows a search found (o.RestoreTask), one text row an item: its name. */
public final class CatalogCursorAdapter extends BaseAdapter {
    private Cursor cursor;

    /** Shows the new rows; the old cursor is closed. */
    public void setCursor(Cursor newCursor) {
        // Closing is skipped when the same cursor is set again, so setting it a second time keeps
        // it usable; passing null empties the list.
        if (cursor != null && cursor != newCursor && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the shared cursor moved to that row, so the caller must read it before anything
        // moves it again.
        return cursor != null && cursor.moveToPosition(position) ? cursor : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the rows change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        if (cursor != null && cursor.moveToPosition(position)) {
            row.setText(cursor.getString(cursor.getColumnIndex("name")));
        }
        return row;
    }
}
