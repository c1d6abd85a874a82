package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cydeno.mcr.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the clearing history (o.HistoryFragment): each deal's amount with its currency, card
 * number and details, in the row layout the fragment gives. A row's click opens that deal's details
 * (o.DealDetailsFragment) over the history.
 */
public final class HistoryAdapter extends ArrayAdapter<ClearingItem> {
    private final int rowLayout;
    private final HistoryFragment fragment;
    private final NumberFormat amountFormat = NumberFormat.getInstance(Locale.US);

    public HistoryAdapter(Context context, int rowLayout, List<ClearingItem> items, HistoryFragment fragment) {
        super(context, rowLayout, items);
        this.rowLayout = rowLayout;
        this.fragment = fragment;
        amountFormat.setMinimumFractionDigits(2);
        amountFormat.setMaximumFractionDigits(2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        ClearingItem item = getItem(position);
        int label = item.currency == 0 ? 2131822367 : item.currency == 1 ? 2131822365 : item.currency == 2 ? 2131822366 : 0;
        ((TextView) row.findViewById(R.id.history_row_amount)).setText(
                (label != 0 ? getContext().getString(label) : "") + ": " + amountFormat.format(item.amount));
        ((TextView) row.findViewById(R.id.history_row_card)).setText(item.cardNumber);
        ((TextView) row.findViewById(R.id.history_row_details)).setText(item.details);
        row.setOnClickListener(view -> DealDetailsFragment.newInstance(item.id)
                .show(new ScreenFragmentManager(fragment.getFragmentManager()), "DealDetailsFragment"));
        return row;
    }
}
