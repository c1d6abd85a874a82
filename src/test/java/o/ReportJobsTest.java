package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The reports' jobs from the home screen: the Reports key and its menu, the date pages, the export. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the report's rows (some pages read them off the main thread, on AsyncTask's serial
     * executor, where a sales rules task left by an earlier test may wait out its 5.1 s first).
     */
    static ListView rowsOf(MainActivity activity) throws InterruptedException {
        activity.getFragmentManager().executePendingTransactions();
        Fragment report = activity.getFragmentManager().findFragmentByTag("report");
        TextView title = report.getView().findViewById(R.id.report_panel_title);
        for (int i = 0; i < 400 && title.length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return report.getView().findViewById(R.id.report_rows);
    }

    @Test
    public void theReportsKeyOpensTheMenuWhoseDocumentsListTheSale() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        View sale = activity.findViewById(R.id.fragment_container);
        for (String key : new String[] {"1", "2", "11", "5", "0", "24"}) {
            sale.findViewWithTag(key).performClick();
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        sale.findViewWithTag("20").performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        sale.findViewWithTag("24").performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // the paid sale is stored by the sync service's post
        Intent post = Shadows.shadowOf(activity).getNextStartedService();
        while (post != null && !SyncService.TASK_POST.equals(post.getStringExtra(SyncService.EXTRA_TASK))) {
            post = Shadows.shadowOf(activity).getNextStartedService();
        }
        assertNotNull(post);
        Robolectric.buildService(SyncService.class, post).create().startCommand(0, 1);
        for (int i = 0; i < 200 && storedInvoices(activity) == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, storedInvoices(activity));

        activity.getFragmentManager().popBackStackImmediate();
        View keypad = activity.getFragmentManager().findFragmentByTag("SaleKeypadFragment").getView();
        keypad.findViewWithTag("301").performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        assertNotNull("the reports menu", menu);
        tap(menu, 0);
        assertEquals("Documents", menu.getAdapter().getItem(2));
        tap(menu, 2);
        ListView rows = rowsOf(activity);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(((String[]) rows.getAdapter().getItem(0))[2].contains("12.50"));
    }

    /** Rows as the sale's post and the in/out task store them: the date as o.DatabaseHelper keeps a Date. */
    private static void store(android.database.sqlite.SQLiteDatabase db, String id, java.util.Date date) {
        android.content.ContentValues invoice = new android.content.ContentValues();
        invoice.put("id", id);
        invoice.put("retailerid", Session.retailerId());
        invoice.put("number", id);
        invoice.put("type", 0);
        invoice.put("date", DatabaseHelper.formatDate(date));
        invoice.put("consumer_name", "Dana");
        invoice.put("price", 30.0);
        invoice.put("received_cash", 30.0);
        db.insert("Invoices", null, invoice);
        android.content.ContentValues entry = new android.content.ContentValues();
        entry.put("id", "e-" + id);
        entry.put("retailerid", Session.retailerId());
        entry.put("cashiersid", "c1");
        entry.put("dir", 1);
        entry.put("date", DatabaseHelper.formatDate(date));
        db.insert("In_Out_Tracker", null, entry);
    }

    /** Each date page lists the rows of today only: yesterday's sale and entry are left out. */
    @Test
    public void theDatePagesListTodaysRowsOnly() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("prefCloudCashiers",
                "[{\"id\":\"c1\",\"username\":\"dana\",\"permissions\":\"5\"}]").commit();
        Session.loadUsers();
        android.database.sqlite.SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        store(db, "today-1", new java.util.Date());
        store(db, "yesterday-1", new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        try {
            // group and position in the menu: Invoices, Consumer sales, Documents, Receipts, hours, cash entries
            int[][] pages = {{0, 0}, {0, 1}, {0, 2}, {1, 4}, {3, 5}, {3, 6}};
            for (int[] page : pages) {
                activity.openReports();
                ShadowLooper.idleMainLooper();
                ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
                tap(menu, page[0]);
                String name = (String) menu.getAdapter().getItem(page[1]);
                tap(menu, page[1]);
                ListView rows = rowsOf(activity);
                assertEquals(name, 1, rows.getAdapter().getCount());
                assertTrue(name, ((String[]) rows.getAdapter().getItem(0))[0].endsWith("today-1"));
                activity.getFragmentManager().popBackStackImmediate();
            }
        } finally {
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("prefCloudCashiers").commit();
            Session.loadUsers();
        }
    }

    /** Documents of today, then Export with the owner's address: the page's rows go out as a CSV mail through SendGrid. */
    @Test
    public void theExportOfTheDocumentsPageIsMailedAsCsv() throws Exception {
        mailstub.SendGridHost sendGrid = new mailstub.SendGridHost("default-key");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putString(SendGridMail.PREF_URL, sendGrid.start(0))
                    .putString(SendGridMail.PREF_DEFAULT_KEY, "default-key")
                    .putBoolean(AppPrefs.PREF_LOCAL_EXPORT, true).commit();
            store(new DatabaseHelper(activity).getWritableDatabase(), "today-7", new java.util.Date());
            activity.openReports();
            ShadowLooper.idleMainLooper();
            ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
            tap(menu, 0);
            tap(menu, 2);
            rowsOf(activity);
            activity.getFragmentManager().findFragmentByTag("report").getView().findViewById(R.id.report_export).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            editTextIn(prompt.getWindow().getDecorView()).setText("owner@shop.test");
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < 200 && sendGrid.messages().isEmpty(); i++) {
                Thread.sleep(50);
            }
            org.json.JSONObject mail = sendGrid.messages().get(0);
            assertEquals("owner@shop.test", mail.getJSONArray("to").getString(0));
            org.json.JSONObject file = mail.getJSONArray("attachments").getJSONObject(0);
            assertTrue(file.getString("filename").endsWith(".csv"));
            // the same file is kept on the terminal: the page's title, then its row
            java.io.File kept = new java.io.File(AppUtils.getDirectory(activity, "export"), "report_9.csv");
            String csv = new String(java.nio.file.Files.readAllBytes(kept.toPath()), "UTF-8");
            assertEquals(file.getInt("size"), kept.length());
            assertTrue(csv, csv.contains("\ntoday-7,"));
        } finally {
            sendGrid.stop();
        }
    }

    /** Sales reports, Invoices, Show, then Email with the in-app mail: the shown page goes out as report.html. */
    @Test
    public void theShownInvoicesPageIsMailedInAppAsItsFile() throws Exception {
        javax.net.ssl.SSLContext tls = paystub.LocalTls.context();
        System.getProperties().put("mail.smtp.socketFactory", tls.getSocketFactory());
        mailstub.SmtpServer server = new mailstub.SmtpServer("pos@shop.test", "pw", tls.getServerSocketFactory());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("prefSessionInAppMail", true)
                    .putString(setIndeterminateTintMode.PREF_HOST, "127.0.0.1")
                    .putString(setIndeterminateTintMode.PREF_PORT, String.valueOf(server.start(0)))
                    .putString(setIndeterminateTintMode.PREF_USER, "pos@shop.test")
                    .putString(setIndeterminateTintMode.PREF_PASSWORD, "pw").commit();
            android.database.sqlite.SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
            store(db, "today-1", new java.util.Date());
            store(db, "today-2", new java.util.Date());
            activity.openReports();
            ShadowLooper.idleMainLooper();
            ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
            tap(menu, 0);
            tap(menu, 0);
            rowsOf(activity).getRootView().findViewById(R.id.report_show).performClick();
            ShadowLooper.idleMainLooper();
            activity.getFragmentManager().executePendingTransactions();
            activity.getFragmentManager().findFragmentByTag("ReportDialogFragment").getView().findViewById(R.id.btnEmail).performClick();
            activity.getFragmentManager().executePendingTransactions();
            View mail = activity.getFragmentManager().findFragmentByTag("DialogFragment").getView();
            ((TextView) mail.findViewById(R.id.mail_to)).setText("boss@shop.test");
            mail.findViewById(R.id.mail_send).performClick();
            for (int i = 0; i < 200 && server.messages().isEmpty(); i++) {
                Thread.sleep(50);
            }
            String data = server.messages().get(0).data;
            int file = data.indexOf("filename=report.html");
            assertTrue(data, file > 0 && data.indexOf("today-1", file) > 0 && data.indexOf("today-2", file) > 0);
        } finally {
            System.getProperties().remove("mail.smtp.socketFactory");
            server.stop();
        }
    }

    /** The export of code 40 (the whole report, no form) asks the dates of the open-format export. */
    @Test
    public void theWholeReportExportAsksTheOpenFormatDates() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openReports();
        ShadowLooper.idleMainLooper();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        tap(menu, 1);
        tap(menu, 9);
        rowsOf(activity).getRootView().findViewById(R.id.report_export).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialogFragment dates = (DatePickerDialogFragment) activity.getFragmentManager().findFragmentByTag("OpenFormatDialog");
        assertTrue(dates.getDialog().isShowing());
        // without its dates, Create asks for them and stays
        dates.getView().findViewById(0x7f0901d0).performClick();
        assertEquals(activity.getString(2131821143), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The open-format export, where the storage can't take its folder: the task ends with its message, not in a loop. */
    @Test
    public void theOpenFormatExportEndsWhenItsFolderCannotBeMade() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("prefCloudCashiers",
                "[{\"id\":\"c1\",\"username\":\"dana\",\"permissions\":\"5\"}]").commit();
        Session.loadUsers();
        // a file where the app's storage folder goes: no folder can be made in it
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "mcr").createNewFile());
        try {
            activity.openReports();
            ShadowLooper.idleMainLooper();
            ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
            tap(menu, 1);
            tap(menu, 9);
            rowsOf(activity).getRootView().findViewById(R.id.report_export).performClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            activity.getFragmentManager().executePendingTransactions();
            DatePickerDialogFragment dates = (DatePickerDialogFragment) activity.getFragmentManager().findFragmentByTag("OpenFormatDialog");
            java.util.Calendar yesterday = java.util.Calendar.getInstance();
            yesterday.add(java.util.Calendar.DATE, -1);
            dates.onDateSelected(2, yesterday);
            dates.onDateSelected(1, java.util.Calendar.getInstance());
            dates.getView().findViewById(0x7f0901d0).performClick();
            String failed = activity.getString(2131821664);
            for (int i = 0; i < 300 && !failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(failed, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("prefCloudCashiers").commit();
            Session.loadUsers();
        }
    }

    /** Dashboards, then Income by hour: today's two sales stand in the slot of this hour, on the chart and in the table. */
    @Test
    public void theHourlyDashboardChartsTodaysSalesByHour() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.database.sqlite.SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        store(db, "today-1", new java.util.Date());
        store(db, "today-2", new java.util.Date());
        store(db, "yesterday-1", new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        int slot = hour < 9 ? 0 : Math.min(7, (hour - 9) / 2 + 1);

        activity.openReports();
        ShadowLooper.idleMainLooper();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        tap(menu, 7);
        assertEquals("Income by hour", menu.getAdapter().getItem(0));
        tap(menu, 0);
        activity.getFragmentManager().executePendingTransactions();
        View page = activity.getFragmentManager().findFragmentByTag("report").getView();
        DashboardChart chart = (DashboardChart) ((android.view.ViewGroup) page.findViewById(R.id.dashboard_chart)).getChildAt(0);
        java.util.List<ChartData.Entry> values = ((DataSet<ChartData.Entry>) chart.getData().getDataSetByIndex(0)).getValues();
        assertEquals(8, values.size());
        for (ChartData.Entry value : values) {
            assertEquals(value.xIndex == slot ? 60f : 0f, value.val, 0.001f);
        }
        ListView table = page.findViewById(R.id.dashboard_table);
        String[] row = (String[]) table.getAdapter().getItem(slot + 1);
        assertEquals(AppUtils.formatAmount(60.0), row[1]);
        assertEquals("2", row[2]);
        String title = ((TextView) page.findViewById(R.id.dashboard_title)).getText().toString();
        assertTrue(title, title.startsWith("Income by hour"));
    }

    static android.widget.EditText editTextIn(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editTextIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int storedInvoices(MainActivity activity) {
        try (Cursor c = new DatabaseHelper(activity).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM Invoices", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
