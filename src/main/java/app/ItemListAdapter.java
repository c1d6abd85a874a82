/*
 * Adapter for a list dialog that binds each ListItem into the platform's two-line row. It reuses a
 * recycled row when one is given and hides the second line when that line has no text.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The rows of a list dialog: each ListItem shows its first text over its second. */
public final class ItemListAdapter extends ArrayAdapter<ListItem> {
    private final LayoutInflater inflater;

    public ItemListAdapter(Context context, ArrayList<ListItem> items) {
        super(context, android.R.layout.simple_list_item_2, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates with the parent so layout params apply, but attachToRoot is false because the
        // list attaches the row itself.
        View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ListItem item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.firstText);
        TextView second = (TextView) row.findViewById(android.R.id.text2);
        second.setText(item.secondText);
        // Visibility is set again on every bind, so a recycled row whose second line was hidden
        // shows it again for an item that has text there.
        second.setVisibility(o.AppUtils.isEmpty(item.secondText) ? View.GONE : View.VISIBLE);
        return row;
    }
}
