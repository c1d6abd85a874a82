/*
 * Shows the cash-income total on a white, centred layout built in code. onResume starts a
 * CashIncomeThread for this screen. setCashIncome stores the total that comes back and posts
 * show() to the UI thread, where show() formats the stored field with the currency suffix.
 */
package app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeno.mcr.R;

import o.AppUtils;
import o.BaseFragment;

/**
 * The cash in the drawer: the cash received by the store's sales and refunds since the cash was
 * last closed (CashIncomeThread sums it each time the screen shows).
 */
public class CashIncomeScreen extends BaseFragment {

    TextView cashText;
    double cashIncome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root consumes touches, so they don't reach views under this screen.
        root.setClickable(true);
        TextView title = new TextView(getActivity());
        title.setText(R.string.cash_income_title);
        title.setTextColor(Color.DKGRAY);
        title.setTextSize(20f);
        root.addView(title);
        cashText = new TextView(getActivity());
        cashText.setTextColor(Color.BLACK);
        cashText.setTextSize(32f);
        root.addView(cashText);
        // Shows the last stored total before any count arrives; on a new screen that total is 0.
        show();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread starts on every resume, so the total is counted again each time the screen
        // returns.
        new CashIncomeThread(this).start();
    }

    void show() {
        // cashText stays null until onCreateView runs, so a total that arrives earlier is only
        // stored.
        if (cashText != null) {
            cashText.setText(AppUtils.formatAmount(cashIncome) + getString(R.string.currency_suffix));
        }
    }

    /** The sum is counted: the screen shows it. */
    static void setCashIncome(final CashIncomeScreen screen, double total) {
        screen.cashIncome = total;
        Activity activity = screen.getActivity();
        // With no activity, the total is kept, and the next onCreateView displays it through
        // show().
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    screen.show();
                }
            });
        }
    }
}
