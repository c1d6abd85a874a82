/*
 * Fills two-line rows of the platform's simple_list_item_2 layout, one row for each DocItem in the
 * list. A row shows the item name and invoice number joined by two spaces, with the amount under
 * them formatted by AppUtils.formatAmount. A click on a row passes that item's mId to the
 * listener.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The documents of o.ConsumerDocsFragment: the label and number over the amount; a tap opens the document. */
public final class DocsAdapter extends BaseAdapter {

    public interface OnOpenListener {
        void onOpen(String rowId);
    }

    private final Context context;
    /**
     * The list is stored as passed in, and every count and lookup reads it directly.
     */
    private final List<DocItem> items;
    private final OnOpenListener listener;

    public DocsAdapter(Context context, List<DocItem> items, OnOpenListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list and not the
        // document.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; its two text views are found again on every bind.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        final DocItem item = items.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item.itemName + "  " + item.invoiceNum);
        ((TextView) row.findViewById(android.R.id.text2)).setText(AppUtils.formatAmount(item.amount));
        // The click listener is set again on each bind, so a recycled row opens the item it now
        // shows rather than the one it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen(item.mId);
            }
        });
        return row;
    }
}
