package o;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydeno.mcr.R;

/**
 * What the customer sees on a second (presentation) display while the app runs: the current order's
 * lines (description and amount) and its total, kept up to date as the sale goes on.
 */
public class PresentationDisplay extends Presentation implements CurrentOrder.OrderListener {
    private final CurrentOrder order = OrderStore.getCurrentOrder();
    private LinearLayout lines;
    private TextView total;

    public PresentationDisplay(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(getContext().getColor(R.color.header_background));
        TextView title = text(R.string.streaming_service_name, 36);
        title.setGravity(Gravity.CENTER);
        page.addView(title);
        lines = new LinearLayout(getContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(lines);
        page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        total = text(0, 48);
        total.setGravity(Gravity.END);
        page.addView(total);
        setContentView(page);
        order.register(this);
        showOrder();
    }

    private TextView text(int resId, float size) {
        TextView view = new TextView(getContext());
        if (resId != 0) {
            view.setText(resId);
        }
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 8, 24, 8);
        return view;
    }

    @Override
    public void onDataChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOrder();
        } else {
            new Handler(Looper.getMainLooper()).post(this::showOrder);
        }
    }

    /** One row a line (its description and amount), then the total. */
    private void showOrder() {
        lines.removeAllViews();
        for (CurrentOrder.Line line : order.lines) {
            TextView row = text(0, 32);
            row.setText(line.description + "   " + AppUtils.formatAmount(line.total));
            lines.addView(row);
        }
        total.setText(getContext().getString(R.string.balance_label) + ' '
                + AppUtils.formatAmount(order.getTotal() - order.getDiscount())
                + getContext().getString(R.string.currency_suffix));
    }

    @Override
    protected void onStop() {
        order.removeListener(this);
        super.onStop();
    }

    /** Takes the presentation off its display. */
    public void release(Context context) {
        dismiss();
    }
}
