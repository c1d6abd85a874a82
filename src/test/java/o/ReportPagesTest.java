package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ReportsHost;

/** The report host's pages: the Z documents (code 15) open the Z viewer; a listed document opens its lines. */
@RunWith(RobolectricTestRunner.class)
public class ReportPagesTest {

    private static void insertInvoice(SQLiteDatabase db, String id, int type, double price) {
        insertInvoice(db, id, type, price, null);
    }

    private static void insertInvoice(SQLiteDatabase db, String id, int type, double price, String consumer) {
        ContentValues invoice = new ContentValues();
        invoice.put("consumer_name", consumer);
        invoice.put("id", id);
        invoice.put("retailerid", Session.retailerId());
        invoice.put("number", id);
        invoice.put("type", type);
        invoice.put("date", AppUtils.dateFormat().format(new java.util.Date()));
        invoice.put("price", price);
        invoice.put("discount", 0.0);
        invoice.put("tax", 0.0);
        invoice.put("received_cash", price);
        db.insert("Invoices", null, invoice);
    }

    @Test
    public void theZDocumentsOfTheDayAreListedAndOpenTheZViewer() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        insertInvoice(db, "z-1", 1, 120.0);
        insertInvoice(db, "z-2", 17, 30.0);
        insertInvoice(db, "sale-1", 0, 99.0); // a sale, not a Z document

        new ReportsHost(activity).onReportSelected(15);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        ListView rows = report.getView().findViewById(R.id.report_rows);
        // read off the main thread, behind any sales rules task (up to 5.1 s)
        for (int i = 0; i < 400 && (rows.getAdapter() == null || rows.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, rows.getAdapter().getCount());
        String[] total = (String[]) rows.getAdapter().getItem(2);
        assertEquals(activity.getString(2131822349), total[0]);
        assertEquals(AppUtils.formatMoney(150.0), total[2]);

        String docId = ((String[]) rows.getAdapter().getItem(0))[19];
        rows.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        setZ viewer = (setZ) activity.getFragmentManager().findFragmentByTag("ZDocInfoDialog");
        assertNotNull("the Z viewer", viewer);
        assertEquals(docId, viewer.docId);
    }

    /** The documents report (code 9): a tap on a document opens its lines (o.InvoicesListFragment's openInvoiceInfo). */
    @Test
    public void aListedDocumentOpensItsLines() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        insertInvoice(db, "inv-1", 0, 24.0);
        ContentValues line = new ContentValues();
        line.put("id", "line-1");
        line.put("invoice_row_id", "inv-1");
        line.put("alternate_name", "Bread");
        line.put("quantity", 2.0);
        line.put("total_price", 24.0);
        db.insert("OrderedItems", null, line);

        new ReportsHost(activity).onReportSelected(9);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        TextView panelTitle = report.getView().findViewById(R.id.report_panel_title);
        for (int i = 0; i < 400 && panelTitle.length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ListView rows = report.getView().findViewById(R.id.report_rows);
        rows.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        setFilterTouchesWhenObscured lines = (setFilterTouchesWhenObscured) activity.getFragmentManager().findFragmentByTag("InvoiceInfoListDialogFragment");
        assertNotNull("the document's lines", lines);
        AlertDialog dialog = (AlertDialog) lines.getDialog();
        assertEquals("Bread  x" + AppUtils.formatNumber(2.0) + "  " + AppUtils.formatAmount(24.0), dialog.getListView().getAdapter().getItem(0));
    }

    /** The consumer sales report (code 5) lists the day's invoices of the consumers, titled by its name. */
    @Test
    public void theConsumerSalesOfTheDayAreListed() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        insertInvoice(db, "inv-7", 0, 42.0, "Dana");

        new ReportsHost(activity).onReportSelected(5);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        ListView rows = report.getView().findViewById(R.id.report_rows);
        // read off the main thread, behind any sales rules task (up to 5.1 s)
        for (int i = 0; i < 400 && (rows.getAdapter() == null || rows.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, rows.getAdapter().getCount());
        String[] row = (String[]) rows.getAdapter().getItem(0);
        assertEquals("inv-7", row[0]);
        assertEquals("Dana", row[3]);
        String title = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();
        assertTrue(title, title.startsWith(activity.getString(R.string.report_consumer_sales_title)));
    }

    /** The day's invoices report (code 1, app.InvoiceReportFragment) lists the invoices newest first under its title. */
    @Test
    public void theInvoicesOfTheDayAreListed() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        insertInvoice(db, "inv-9", 0, 18.0, "Ziv");

        new ReportsHost(activity).onReportSelected(1);
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        ListView rows = report.getView().findViewById(R.id.report_rows);
        // the invoices are read by an AsyncTask (app.CursorTask) off the main thread, behind any sales rules task (up to 5.1 s)
        for (int i = 0; i < 400 && (rows.getAdapter() == null || rows.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("inv-9", ((String[]) rows.getAdapter().getItem(0))[1]);
        String title = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();
        assertTrue(title, title.startsWith(activity.getString(2131822313)));
    }

    /** The sales report (code 26, app.SalesReport) is titled by its name; its totals row closes the list. */
    @Test
    public void theSalesReportIsTitledAndTotalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        new ReportsHost(activity).onReportSelected(26);
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        String title = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();
        assertTrue(title, title.startsWith(activity.getString(2131822324)));
        ListView rows = report.getView().findViewById(R.id.report_rows);
        String[] total = (String[]) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1);
        assertEquals(activity.getString(2131822336), total[0]);
    }

    /** The employees' cash entries (code 45, app.ReportDataLoader) list the day's entries, newest first. */
    @Test
    public void theEmployeesEntriesOfTheDayAreListed() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("prefCloudCashiers",
                "[{\"id\":\"c1\",\"username\":\"dana\",\"permissions\":\"5\"}]").commit();
        Session.loadUsers();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        for (String[] entry : new String[][]{{"e1", "08:00"}, {"e2", "16:00"}}) {
            ContentValues values = new ContentValues();
            values.put("id", entry[0]);
            values.put("retailerid", Session.retailerId());
            values.put("cashiersid", "c1");
            values.put("dir", 1);
            values.put("info2", entry[1]);
            values.put("date", AppUtils.dateFormat().format(new java.util.Date()));
            db.insert("In_Out_Tracker", null, values);
        }

        try {
            new ReportsHost(activity).onReportSelected(45);
            // read off the main thread, behind any sales rules task (up to 5.1 s)
            ListView rows = ReportJobsTest.rowsOf(activity);
            Fragment report = activity.getFragmentManager().findFragmentByTag("report");
            assertEquals(2, rows.getAdapter().getCount());
            String title = ((TextView) report.getView().findViewById(R.id.report_panel_title)).getText().toString();
            assertTrue(title, title.startsWith(activity.getString(R.string.report_employee_cash_title)));
        } finally {
            // the session's users are kept across tests: leave none behind
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("prefCloudCashiers").commit();
            Session.loadUsers();
        }
    }
}
