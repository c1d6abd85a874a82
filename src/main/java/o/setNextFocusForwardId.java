package o;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.mcr.R;

/**
 * The invoice of the sale just paid (opened by the name o.setNextFocusForwardId over the sale
 * screen): its lines, total, payments and change. OK goes back to the sale screen. It is the
 * first commit's InvoiceFragment (its settings, and the stored invoice once an id is given).
 */
public class setNextFocusForwardId extends InvoiceFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        TextView text = new TextView(getActivity());
        text.setTextColor(Color.BLACK);
        text.setTextSize(20f);
        text.setText(describe(OrderStore.getLastOrder()));
        root.addView(text);
        Button ok = new Button(getActivity());
        ok.setText(R.string.button_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        root.addView(ok);
        return root;
    }

    /** The invoice shows as a dialog over the sale (InvoiceFragment.onCreate): it is closed now. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.setDialogShown(getActivity(), false);
    }

    private String describe(CurrentOrder order) {
        if (order == null) {
            return "";
        }
        String currency = getString(R.string.currency_suffix);
        StringBuilder text = new StringBuilder();
        for (CurrentOrder.Line line : order.lines) {
            text.append(line.description).append("  ").append(AppUtils.formatAmount(line.total))
                    .append(currency).append('\n');
        }
        double total = order.getTotal() - order.getDiscount();
        text.append(getString(R.string.balance_label)).append(' ').append(AppUtils.formatAmount(total))
                .append(currency).append('\n');
        text.append(getString(R.string.payment_label)).append(' ')
                .append(AppUtils.formatAmount(order.getTotalPayments())).append(currency).append('\n');
        text.append(getString(R.string.change_label)).append(' ')
                .append(AppUtils.formatAmount(order.getTotalPayments() - total)).append(currency);
        return text.toString();
    }
}
