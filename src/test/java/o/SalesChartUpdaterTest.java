/*
 * Drives SalesChartUpdater over three sales lines on two days, then checks both what it writes
 * back into each line and the string rows it builds for the table. The third amount column adds up
 * amount × rate: day A 2×30 + 1×20 = 80, day B 3×5 = 15, 95 overall. Each line's net is its total
 * minus that amount minus its fee, so day A nets (110−60−10) + (50−20−0) = 70, and the grand total
 * is 70 + (33−15) = 88.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sales dashboard's table: the fee share comes off fee-bearing lines, each day closes with its subtotal, the grand total last. */
@RunWith(RobolectricTestRunner.class)
public class SalesChartUpdaterTest {

  /**
   * Builds one sales line with quantity equal to amount. In the checks below, flags 0 gets a fee
   * share and flags 1 gets none.
   */
  private static SalesDashboardPresenter.SalesItem item(String day, double amount, double total, double rate, int flags) {
    SalesDashboardPresenter.SalesItem item = new SalesDashboardPresenter.SalesItem();
    item.label = day;
    item.period = "10";
    item.itemName = "item";
    item.amount = amount;
    item.quantity = amount;
    item.total = total;
    item.rate = rate;
    item.flags = flags;
    return item;
  }

  @Test
  public void daySubtotalsAndFeeShareGoToTheTable() {
    Context context = RuntimeEnvironment.getApplication();
    // Stores "10" under a preference key taken from a string resource; the fee expectations below
    // are worked at that 10 percent.
    PreferenceStore.getPreferences(context).edit().putString(context.getString(2131821943), "10").commit();
    SalesDashboardPresenter presenter = new SalesDashboardPresenter(context);
    presenter.mode = 0;
    presenter.salesItems.add(item("A", 2, 110, 30, 0));
    presenter.salesItems.add(item("A", 1, 50, 20, 1));
    presenter.salesItems.add(item("B", 3, 33, 5, 1));
    ListView table = new ListView(context);
    DashboardChart chart = new DashboardChart(context);
    // Binds the list and the chart that are inspected afterwards: the adapter set on the table and
    // the chart's no-data text.
    presenter.chartHolder = new ChartViewHolder(context, presenter, new ChartViewHolder.Binding(table, chart));

    new SalesChartUpdater(presenter).onResult(Boolean.TRUE);

    assertTrue(presenter.chartUpdated);
    // fee share of 10%: 10/110 of a fee-bearing total
    assertEquals(10.0, presenter.salesItems.get(0).fee, 1e-9);
    assertEquals(40.0, presenter.salesItems.get(0).net, 1e-9);
    assertEquals(0.0, presenter.salesItems.get(1).fee, 1e-9);
    // Seven rows in all, with day A's subtotal at index 3 and the grand total last at index 6.
    assertEquals(7, presenter.tableRows.size());
    String total = context.getString(2131822336);
    assertArrayEquals(new String[]{total + " A", "", "", AppUtils.formatAmount(3.0), "", AppUtils.formatAmount(160.0),
        AppUtils.formatAmount(80.0), AppUtils.formatAmount(10.0), AppUtils.formatAmount(70.0)}, presenter.tableRows.get(3));
    assertArrayEquals(new String[]{total, "", "", AppUtils.formatAmount(6.0), "", AppUtils.formatAmount(193.0),
        AppUtils.formatAmount(95.0), AppUtils.formatAmount(10.0), AppUtils.formatAmount(88.0)}, presenter.tableRows.get(6));
    assertNotNull(table.getAdapter());
    assertEquals(context.getString(2131820777), chart.noDataText);
  }
}
