package o;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;

import com.cydeno.mcr.R;

/**
 * The invoice of the sale just paid (opened by the name o.setNextFocusForwardId over the sale
 * screen): its HTML receipt (o.InvoiceHtmlFragment's document) with its lines, total and payments. OK
 * goes back to the sale screen. It is the first commit's InvoiceFragment (its settings, and the
 * stored invoice once an id is given).
 */
public class setNextFocusForwardId extends InvoiceHtmlFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        webView = new WebView(getActivity());
        CurrentOrder order = OrderStore.getLastOrder();
        if (order != null) {
            buildHtml(order);
        }
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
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
}
