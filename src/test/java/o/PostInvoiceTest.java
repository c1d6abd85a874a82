package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cloudstub.CloudBackend;
import printer.PrinterService;

/** A paid sale is posted (o.PostInvoiceTask): stored locally, sent to the back end, its receipt printed. */
@RunWith(RobolectricTestRunner.class)
public class PostInvoiceTest {
    private static final int RETAILER = 9;
    private CloudBackend backend;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(SyncService.PREF_RETAILER_ID, RETAILER)
                .putBoolean("prefAutoRefresh", true).putBoolean("prefAutoPrintInvoice", true).commit();
        CurrentOrder order = OrderStore.getCurrentOrder();
        order.clear();
        order.addItem("729001", "1", "Bread", 12.5, 0, 0.0, 2, 25.0, "", "", 0);
        order.addPayment(0, 25.0);
        CurrentOrder.reset();
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    @Test
    public void paidSaleIsStoredSentAndPrinted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefBluetoothEnable", true).commit();
        PrinterService printer = Robolectric.buildService(PrinterService.class).create().startCommand(0, 1).get();
        int pendingBefore = printer.pendingJobs();
        Bundle args = new Bundle();
        args.putString("file", "sale-1");
        args.putString("source", "keypad");
        Intent intent = new Intent(app, SyncService.class).putExtra(SyncService.EXTRA_TASK, SyncService.TASK_POST)
                .putExtra(SyncService.EXTRA_ARGS, args);
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);

        waitFor("the invoice reaches the back end", () -> !backend.rows("OrderedItems").isEmpty());
        JSONObject invoice = backend.rows("Invoices").get(0);
        assertEquals(25.0, invoice.getDouble("received_cash"), 0.001);
        assertEquals("sale-1", invoice.getString("file_name"));
        JSONObject row = backend.rows("OrderedItems").get(0);
        assertEquals(invoice.getString("number"), row.getString("invoice"));
        assertEquals(2.0, row.getDouble("quantity"), 0.001);
        assertEquals(1L, PreferenceManager.getDefaultSharedPreferences(app).getLong("preferenceLastInvoiceIndex", 0L));
        // the receipt goes to the printer service, which keeps it until its printer connects
        waitFor("the receipt is queued", () -> printer.pendingJobs() == pendingBefore + 1);
    }
}
