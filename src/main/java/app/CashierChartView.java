package app;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

import o.AppUtils;
import o.ChartData;
import o.ChartDataSet;
import o.DashboardViews;
import o.RowsAdapter;

/**
 * The views of the cashiers dashboard (app.CashiersDashboard): a bar a cashier (the total of their
 * invoices) over the table of the cashiers' hours, counts, totals and averages, under its title.
 */
public class CashierChartView extends DashboardViews {
    private final CashiersDashboard owner;

    public CashierChartView(LayoutInflater inflater, ViewGroup container, CashiersDashboard owner) {
        super(inflater, container);
        this.owner = owner;
    }

    /** The cashiers' totals (by cashier id) as bars, and the dashboard's rows in the table. */
    public void setData(ArrayMap<?, ?> totals) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<ChartData.Entry> values = new ArrayList<>();
        for (int i = 0; i < totals.size(); i++) {
            CashiersDashboard.CashierStats stats = (CashiersDashboard.CashierStats) totals.valueAt(i);
            CashiersDashboard.NameValue cashier = owner.cashiers.get(stats.cashierId);
            names.add(cashier == null || AppUtils.isEmpty(cashier.name) ? stats.cashierId : cashier.name);
            values.add(new ChartData.Entry(stats.total.floatValue(), i));
        }
        ChartDataSet set = new ChartDataSet(values, null);
        set.colors = AppUtils.chartColors();
        chart.setNoDataText(context.getString(2131820777));
        chart.setData(new ChartData<>(names, Collections.singletonList(set)));
        RowsAdapter adapter = new RowsAdapter(context, owner.tableRows);
        adapter.setColumnCount(5);
        adapter.setDisplayOptions(true, true);
        table.setAdapter(adapter);
    }
}
