package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Fragment;
import android.preference.PreferenceManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import o.AppUtils;
import o.CashierStats;
import o.ReportDialogFragment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReportsMenuTest {

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void awaitPanelTitle(Fragment report) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 400 && ((TextView) report.getView().findViewById(R.id.report_panel_title)).length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Reports opens the menu: a group opens its list, Back returns, a report goes to the host. */
    @Test
    public void aReportChosenInTheMenuReachesTheReportHost() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openReports();
        ShadowLooper.idleMainLooper();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView list = menu.findViewById(R.id.reports_menu_list);
        String[] top = activity.getResources().getStringArray(R.array.reports_menu_top);
        assertEquals(top.length + 1, list.getAdapter().getCount());

        // The first group (level 1) lists its six reports and Back; Back returns to the top.
        tap(list, 0);
        assertEquals(activity.getResources().getStringArray(R.array.reports_menu_sales).length + 1, list.getAdapter().getCount());
        tap(list, list.getAdapter().getCount() - 1);
        assertEquals(top.length + 1, list.getAdapter().getCount());

        // Its third report is code 9 ((1 << 4) + 2): the menu closes and the report host opens on it,
        // titled by the report's mode and listing the cashiers it filters by.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("prefSessionShowInvoiceTypes", true).commit();
        tap(list, 0);
        tap(list, 2);
        assertFalse(menu.isShowing());
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        assertTrue(report instanceof CashierStats);
        TextView title = report.getView().findViewById(R.id.report_title);
        assertEquals(activity.getString(0x7f11032d), title.getText().toString());
        Spinner users = report.getView().findViewById(R.id.report_users);
        assertEquals(activity.getString(R.string.report_all_users), users.getAdapter().getItem(0));
        // the documents of today are loaded in the background; the panel is then titled by the period (app.DocumentListSummary)
        awaitPanelTitle(report);
        String panelTitle = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();
        String today = AppUtils.displayDateFormat().format(new java.util.Date());
        assertEquals(activity.getString(2131822312) + " " + activity.getString(R.string.report_from) + " " + today + " "
                + activity.getString(R.string.report_to) + " " + today, panelTitle);
    }

    /** The report's Show key writes the report's page and opens it in the report dialog. */
    @Test
    public void theShownReportOpensInTheReportDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openReports();
        ShadowLooper.idleMainLooper();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        tap(list, 2);
        tap(list, 0);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        awaitPanelTitle(report);
        String panelTitle = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();

        report.getView().findViewById(R.id.report_show).performClick();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        ReportDialogFragment dialog = (ReportDialogFragment) activity.getFragmentManager().findFragmentByTag("ReportDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        WebView page = (WebView) ((ViewGroup) dialog.getView().findViewById(R.id.resultarea)).getChildAt(0);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        String html = new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains(panelTitle));

        dialog.getView().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    /** The cashiers report (code 27, mode 11) lists the session's cashiers, those without permissions left out. */
    @Test
    public void theCashiersReportListsTheCashiersWithPermissions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("prefCloudCashiers",
                "[{\"id\":\"c1\",\"username\":\"dana\",\"permissions\":\"5\",\"phone\":\"0501234567\"},"
                        + "{\"id\":\"c2\",\"username\":\"ziv\",\"permissions\":\"0\"}]").commit();
        activity.openReports();
        ShadowLooper.idleMainLooper();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        tap(list, 1);
        tap(list, 8);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");

        String panelTitle = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();
        assertTrue(panelTitle, panelTitle.startsWith(activity.getString(R.string.report_cashiers_title) + "  -  "));
        ListView rows = report.getView().findViewById(R.id.report_rows);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("dana", ((String[]) rows.getAdapter().getItem(0))[0]);
        assertEquals("0501234567", ((String[]) rows.getAdapter().getItem(0))[2]);
    }

    /** A report's HTML table (app.TableHtmlBuilder's appendTable) holds its records and is closed. */
    @Test
    public void theReportTableHoldsItsRecords() throws Exception {
        TableHtmlBuilder table = new TableHtmlBuilder();
        table.contextSource = new o.ContextHolder(org.robolectric.RuntimeEnvironment.getApplication());
        table.tableBuilders = new java.util.ArrayList<>(java.util.List.of(new StringBuilder()));
        table.dataSource = new ReportData();
        LookupEntry bread = new LookupEntry();
        bread.code = "101";
        bread.name = "Bread";
        bread.percent = 5.0;
        bread.total = 10.0;
        bread.quantity = 2.0;
        table.dataSource.entries.add(bread);
        java.lang.reflect.Method appendTable = TableHtmlBuilder.class.getDeclaredMethod("appendTable", int.class, int.class, int.class, boolean.class);
        appendTable.setAccessible(true);
        assertEquals(1, appendTable.invoke(table, 0, 0, 0, true));
        String html = table.tableBuilders.get(0).toString();
        assertTrue(html, html.contains("101Bread") && html.endsWith("</table>"));
    }
}
