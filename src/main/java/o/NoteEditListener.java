/*
 * Saves the text typed for a list row as that row's note: the row is found in the adapter's
 * ItemStore by the texts of four of its views, and a null answer is stored as an empty note.
 */
package o;

import android.view.View;
import android.widget.TextView;

/** The note typed for an order line (o.ItemListAdapter.updateItemInfo) goes onto that line. */
final class NoteEditListener implements InputDialog.TextCallback {
    private final ItemListAdapter host;
    private final View row;

    NoteEditListener(ItemListAdapter host, View row) {
        this.host = host;
        this.row = row;
    }

    @Override
    public void onText(java.lang.String text) {
        ItemStore store = host.itemStore;
        int index = store.find(AppUtils.getText((TextView) row.findViewById(2131297440)),
                AppUtils.getText((TextView) row.findViewById(2131297116)),
                AppUtils.getText((TextView) row.findViewById(2131297262)),
                AppUtils.getText((TextView) row.findViewById(2131297243)));
        store.setNote(index, text == null ? "" : text);
    }
}
