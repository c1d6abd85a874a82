package o;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * The answer to "remove this item from the sales rule?" of a ListHost's row (o.ListRowClickListener, list kind 24):
 * the first button deletes the rule's item row (Sales_Items, id in column 0), queues the delete for the cloud and
 * drops the row from the list.
 */
public final class RemoveItemListener implements MessageDialog.Callback {
    private final ListHost host;
    private final String[] row;

    public RemoveItemListener(ListHost host, String[] row) {
        this.host = host;
        this.row = row;
    }

    @Override
    public void onResult(int result) {
        if (result != 0) {
            return;
        }
        DatabaseHelper database = new DatabaseHelper(host.getHostActivity());
        if (database.delete("Sales_Items", "id = ?", new String[] {row[0]}) > 0) {
            database.queueOperation("Sales_Items", row[0], "delete");
        }
        host.rows.remove(row);
        ListAdapter adapter = host.listScreen.binding.listView.getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
