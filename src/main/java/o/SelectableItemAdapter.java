package o;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** The rows of a ListPickerFragment: one line an entry. */
final class SelectableItemAdapter extends ArrayAdapter<SelectableItem> {
    final Boolean showDetails;

    SelectableItemAdapter(Context context, ArrayList<SelectableItem> items, Boolean showDetails) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.showDetails = showDetails;
    }
}
