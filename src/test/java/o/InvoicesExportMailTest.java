package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import mailstub.SendGridHost;

/** The invoices export's mail: the two CSV files go to the retailer's address through SendGrid, and stay on the terminal. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesExportMailTest {
    private final SendGridHost host = new SendGridHost("default-key");

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theExportIsMailedWithItsFilesAndKeptLocally() throws Exception {
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        PreferenceManager.getDefaultSharedPreferences(service).edit()
                .putString(SendGridMail.PREF_URL, host.start(0))
                .putString(SendGridMail.PREF_DEFAULT_KEY, "default-key")
                .putBoolean(AppPrefs.PREF_LOCAL_EXPORT, true).apply();
        ReportQuery query = new ReportQuery("2026-01-01 00:00:00", "2026-01-31 23:59:59", "1");

        new SendGridExportCallback(service, "owner@shop.test", new ExportRequest(service), query, service, "jan")
                .onExported("number,total\n7,9.90\n", "number\n7\n", 1, "Invoices:");

        long end = System.currentTimeMillis() + 10000;
        while (host.messages().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<JSONObject> mails = host.messages();
        assertEquals(1, mails.size());
        assertEquals("owner@shop.test", mails.get(0).getJSONArray("to").getString(0));
        JSONArray files = mails.get(0).getJSONArray("attachments");
        assertEquals(2, files.length());
        assertTrue(files.getJSONObject(0).getString("filename").startsWith("mcr_extended_"));
        assertTrue(files.getJSONObject(1).getString("filename").startsWith("mcr_receipt_"));
        File dir = AppUtils.getDirectory(service, "export");
        assertTrue(new File(dir, "extended_jan.csv").isFile());
        assertTrue(new File(dir, "receipt_jan.csv").isFile());
    }

    /** An export line without a name takes its item's name from the catalogue (app.InvoiceReportBuilder's getItemName). */
    @Test
    public void anUnnamedExportLineTakesTheCatalogName() throws Exception {
        Robolectric.setupContentProvider(CatalogProvider.class, DbContract.AUTHORITY);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.ContentValues item = new android.content.ContentValues();
        item.put("id", "c1");
        item.put("retailerid", Session.getRetailerId());
        item.put("shopid", "729001");
        item.put("name", "Bread");
        new DatabaseHelper(context).getWritableDatabase().insert("catalogtableitems", null, item);
        java.lang.reflect.Method getItemName = app.InvoiceReportBuilder.class.getDeclaredMethod("getItemName", String.class);
        getItemName.setAccessible(true);
        assertEquals("Bread", getItemName.invoke(new app.InvoiceReportBuilder(context, "", "", "", null), "729001"));
    }
    /** A sale without discount goes into the extended export at its own price and total (app.InvoiceReportBuilder). */
    @Test
    public void anUndiscountedSaleIsExportedAtItsPrice() {
        // quantity, the invoice's sum, the line's price and its total
        assertTrue(exportSale("received_cash").replace(" ", "").contains(",Bread,1.00,10.00,10.00,10.00,"));
    }

    /** A sale paid by check with no check info kept still has its line in the extended export. */
    @Test
    public void aCheckSaleWithNoCheckInfoIsExported() {
        assertTrue(exportSale("received_check").replace(" ", "").contains(",Bread,1.00,10.00,10.00,10.00,"));
    }

    /** A period with no sales tells the export's listener once. */
    @Test
    public void aPeriodWithNoSalesIsReportedOnce() {
        Robolectric.setupContentProvider(CatalogProvider.class, DbContract.AUTHORITY);
        final int[] told = new int[1];
        ExportTask.run(org.robolectric.RuntimeEnvironment.getApplication(), new ReportQuery("2026-01-01T00:00:00.000Z", "2026-01-31T23:59:59.999Z", "jan"),
                (report, receipts, count, prefix) -> told[0]++);
        assertEquals(1, told[0]);
    }

    /** Exports January with one sale of a 10.00 loaf paid in full by the given payment column; gives the extended CSV. */
    private static String exportSale(String paidBy) {
        Robolectric.setupContentProvider(CatalogProvider.class, DbContract.AUTHORITY);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.database.sqlite.SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        android.content.ContentValues invoice = new android.content.ContentValues();
        invoice.put("id", "inv-1");
        invoice.put("retailerid", Session.getRetailerId());
        invoice.put("number", "101");
        invoice.put("type", 0);
        invoice.put("date", "2026-01-15T10:00:00.000Z");
        invoice.put("site_number", Session.getSiteNumber());
        invoice.put("price", 10.0);
        invoice.put(paidBy, 10.0);
        db.insert("Invoices", null, invoice);
        android.content.ContentValues line = new android.content.ContentValues();
        line.put("id", "line-1");
        line.put("invoice_row_id", "inv-1");
        line.put("shopID", "729001");
        line.put("alternate_name", "Bread");
        line.put("price", 10.0);
        line.put("quantity", 1.0);
        line.put("total_price", 10.0);
        db.insert("OrderedItems", null, line);
        final String[] extended = new String[1];
        ExportTask.run(context, new ReportQuery("2026-01-01T00:00:00.000Z", "2026-01-31T23:59:59.999Z", "jan"),
                (report, receipts, count, prefix) -> extended[0] = report);
        return String.valueOf(extended[0]);
    }
}
