package o;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

/**
 * The item grid's cells over the catalog rows (o.ItemGridFragment): each cell is bound by the
 * screen's callback and answers a tap through the click handler.
 */
public class GridItemAdapter extends SimpleCursorAdapter {

    /** Fills a cell from its row. */
    public interface Callback {
        void bind(View cell, Cursor cursor);
    }

    public Callback callback;
    public View.OnClickListener clickHandler;

    public GridItemAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to) {
        super(context, layout, cursor, from, to, 0);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        if (callback != null) {
            callback.bind(view, cursor);
        }
        view.setOnClickListener(clickHandler);
    }
}
