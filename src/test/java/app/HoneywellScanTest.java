package app;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;

import com.cydeno.mcr.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import o.CurrentOrder;
import o.DatabaseHelper;
import o.MessageDialog;
import o.OrderStore;
import o.Session;

/** A Honeywell scan on the sale screen adds the catalog item of that code to the order; an unknown code is told. */
@RunWith(RobolectricTestRunner.class)
public class HoneywellScanTest {

    static Intent scan(String code) {
        return new Intent(ScannerActivity.ACTION_BARCODE_DATA).putExtra("version", 1).putExtra("data", code);
    }

    @Before
    public void setUp() {
        // a dialog that an earlier test left counted as shown would hold the scans back
        ReflectionHelpers.setStaticField(MessageDialog.class, "showing", 0);
    }

    /** The scanned item leaves the sale of the other tests in this JVM. */
    @After
    public void clearTheSale() throws Exception {
        // the rules of the scanned items end before the next test (SalesRulesHandler lets one run at a time)
        if (SalesRulesHandler.watcher != null && SalesRulesHandler.watcher.handler.rulesTask != null) {
            SalesRulesHandler.watcher.handler.rulesTask.get();
            ShadowLooper.idleMainLooper();
        }
        CurrentOrder.reset();
    }

    private static void item(SQLiteDatabase db, String id, String shopId, String name, double price, int attribute) {
        ContentValues item = new ContentValues();
        item.put("id", id);
        item.put("retailerid", Session.retailerId());
        item.put("shopid", shopId);
        item.put("name", name);
        item.put("price", price);
        item.put("attribute", attribute);
        db.insert("catalogtableitems", null, item);
    }

    private static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            org.junit.Assert.assertTrue(what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * A known code adds its item; a weighed code (2, the item's part, 5 digits of grams) adds the weight
     * of its weighed item, and a priced one the quantity that makes its price; an unknown code is told.
     */
    @Test
    public void aScannedCodeAddsItsItemToTheOrder() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(com.cydeno.mcr.home.MainActivity.class).setup().get();
        // the edition choice of a first start is a dialog, which holds scans back: MCR Free
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        item(db, "item-1", "7290001", "Milk", 6.5, 0);
        item(db, "item-2", "2000123", "Cheese", 40.0, 2);
        item(db, "item-3", "2000456", "Salad", 10.0, 0);
        CurrentOrder.reset();
        CurrentOrder order = OrderStore.getCurrentOrder();

        activity.sendBroadcast(scan("7290001"));
        waitFor("the milk", () -> order.lines.size() == 1);
        assertEquals("Milk", order.lines.get(0).description);
        assertEquals(6.5, order.getTotal(), 0.001);

        activity.sendBroadcast(scan("2000123012508"));
        waitFor("the cheese", () -> order.lines.size() == 2);
        assertEquals("Cheese", order.lines.get(1).description);
        assertEquals(1.25, order.lines.get(1).quantity, 0.0005);
        assertEquals(50.0, order.lines.get(1).total, 0.001);

        activity.sendBroadcast(scan("2000456015005"));
        waitFor("the salad", () -> order.lines.size() == 3);
        assertEquals("Salad", order.lines.get(2).description);
        assertEquals(15.0, order.lines.get(2).total, 0.001);

        activity.sendBroadcast(scan("999"));
        waitFor("the message", () -> activity.getString(R.string.scan_item_not_found, "999").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order.lines.size());
    }

    /** A Comax catalog keeps a weighed item's code without the 2000000 offset: the scan finds it by its number. */
    @Test
    public void aComaxWeighedCodeFindsItsItemWithoutTheOffset() throws Exception {
        ScannerActivity activity = Robolectric.buildActivity(com.cydeno.mcr.home.MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("prefSessionComaxClient", true).commit();
        item(new DatabaseHelper(activity).getWritableDatabase(), "item-4", "123", "Cheese", 40.0, 2);
        CurrentOrder.reset();
        CurrentOrder order = OrderStore.getCurrentOrder();

        activity.sendBroadcast(scan("2000123012508"));
        waitFor("the cheese", () -> order.lines.size() == 1 || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, order.lines.size());
        assertEquals(1.25, order.lines.get(0).quantity, 0.0005);
    }

    /**
     * A scan started on a Honeywell device presses the scanner's trigger and lets it go 3.6 s later,
     * whatever the shared counter (even, it threw at the start and again at the release).
     */
    @Test
    public void aStartedScanPressesAndReleasesTheTrigger() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName scanner = new ComponentName("com.honeywell.decode", "com.honeywell.decode.ControlReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(scanner);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(scanner,
                new IntentFilter("com.honeywell.aidc.action.ACTION_CONTROL_SCANNER"));
        ReflectionHelpers.setStaticField(ScannerHelper.class, "counter", 0);

        ScannerHelper.startHoneywellScan(app);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        List<Boolean> trigger = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (scanner.equals(sent.getComponent())) {
                trigger.add(sent.getBooleanExtra("com.honeywell.aidc.extra.EXTRA_SCAN", false));
            }
        }
        assertEquals(List.of(true, false), trigger);
    }
}
