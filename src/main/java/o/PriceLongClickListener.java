package o;

import android.view.View;

/** A long press on an order line's price: the line's note editor (o.ItemListAdapter.updateItemInfo). */
final class PriceLongClickListener implements View.OnLongClickListener {
    private final ItemListAdapter host;

    PriceLongClickListener(ItemListAdapter host) {
        this.host = host;
    }

    @Override
    public boolean onLongClick(View view) {
        host.updateItemInfo((View) view.getParent());
        return true;
    }
}
