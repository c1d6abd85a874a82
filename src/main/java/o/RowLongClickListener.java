package o;

import android.view.View;

/** A long press on an order line: the line's note editor (o.ItemListAdapter.updateItemInfo). */
final class RowLongClickListener implements View.OnLongClickListener {
    private final ItemListAdapter host;

    RowLongClickListener(ItemListAdapter host) {
        this.host = host;
    }

    @Override
    public boolean onLongClick(View view) {
        host.updateItemInfo(view);
        return true;
    }
}
