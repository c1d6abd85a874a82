package app;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.widget.EditText;
import android.widget.ListView;
import com.cydeno.mcr.R;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;
import android.database.sqlite.SQLiteDatabase;

import o.CurrentOrder;
import o.DatabaseHelper;
import o.OrderStore;
import o.Session;
import o.ApiClient;
import o.SyncService;
import cloudstub.CloudBackend;
import org.json.JSONObject;
import android.database.DatabaseUtils;
import android.preference.PreferenceManager;
import static com.cydeno.mcr.home.MainActivityGridTest.cloudRow;
import static com.cydeno.mcr.home.MainActivityGridTest.startFree;
import static com.cydeno.mcr.home.MainActivityGridTest.sync;
import static com.cydeno.mcr.home.MainActivityGridTest.waitFor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The sales rules (app.SalesRulesHandler) read from Sales_Rules/Sales_Items and applied to the current order. */
@RunWith(RobolectricTestRunner.class)
public class SalesRulesTest {
    private SQLiteDatabase db;
    private CloudBackend backend;

    @Before
    public void anOrderWithTea() {
        // a rules task of an earlier test whose answer never reached a main looper leaves the flag set
        SalesRulesHandler.busy = null;
        // a dialog that an earlier test left counted as shown would hold the scans back
        org.robolectric.util.ReflectionHelpers.setStaticField(o.MessageDialog.class, "showing", 0);
        CurrentOrder.reset();
        db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        OrderStore.getCurrentOrder().addItem("C9", "item-9", "Tea", 20.0, 0, 0.0, 2.0, 40.0, "", "", 1);
    }

    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    private void rule(String id, int type, double value, String start, String stop, int attributes) {
        ContentValues rule = new ContentValues();
        rule.put("id", id);
        rule.put("retailerid", Session.retailerId());
        rule.put("rule_name", "promo " + id);
        rule.put("rule_type", type);
        rule.put("rule_code", "R" + id);
        rule.put("action_value", value);
        rule.put("action_minimum", 0.0);
        // the dates as the sync stores a rule's Date fields (o.DatabaseHelper.formatDate)
        rule.put("start_date", start + "T00:00:00.000Z");
        rule.put("stop_date", stop + "T00:00:00.000Z");
        rule.put("rule_priority", 1);
        rule.put("rule_attributes", attributes);
        db.insert("Sales_Rules", null, rule);
        ContentValues item = new ContentValues();
        item.put("id", "si-" + id);
        item.put("retailerid", Session.retailerId());
        item.put("rule_id", id);
        item.put("item_id", "item-9");
        item.put("item_code", "C9");
        db.insert("Sales_Items", null, item);
    }

    /** The cloud stand-in for retailer 7: Tea (shop id 111) at the price, and its rule "Tea 10%". */
    private void teaWithItsRule(double price) throws Exception {
        backend = new CloudBackend();
        System.setProperty(ApiClient.URL_PROPERTY, backend.start(0));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(SyncService.PREF_RETAILER_ID, 7).commit();
        cloudRow("CatalogTableItems", new JSONObject().put("id", "tea").put("retailerid", 7).put("shopid", "111")
                .put("name", "Tea").put("price", price));
        cloudRow("Sales_Rules", new JSONObject().put("id", "r1").put("retailerid", 7).put("rule_name", "Tea 10%")
                .put("rule_type", 0).put("rule_code", "R1").put("action_value", 10.0).put("start_date", "2000-01-01T00:00:00.000Z")
                .put("stop_date", "2100-01-01T00:00:00.000Z").put("rule_priority", 1).put("rule_attributes", 0));
        cloudRow("Sales_Items", new JSONObject().put("id", "si1").put("retailerid", 7).put("rule_id", "r1")
                .put("item_id", "tea").put("item_code", "111"));
    }

    private void stopTheCloud() {
        backend.stop();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    private void run(SalesRulesHandler handler) throws Exception {
        handler.rulesTask.get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Through the sale screen: the cloud holds "Tea 10%" and the expired "Mug 5"; after a sync, a scan of
     * Tea gives its line 10% off, and a scan of Mug gives its line nothing.
     */
    @Test
    public void aScannedItemGetsItsRuleFromTheCloud() throws Exception {
        teaWithItsRule(20.0);
        try {
            cloudRow("CatalogTableItems", new JSONObject().put("id", "mug").put("retailerid", 7).put("shopid", "222")
                    .put("name", "Mug").put("price", 30.0));
            cloudRow("Sales_Rules", new JSONObject().put("id", "r2").put("retailerid", 7).put("rule_name", "Mug 5")
                    .put("rule_type", 1).put("rule_code", "R2").put("action_value", 5.0).put("start_date", "2000-01-01T00:00:00.000Z")
                    .put("stop_date", "2001-01-01T00:00:00.000Z").put("rule_priority", 1).put("rule_attributes", 0));
            cloudRow("Sales_Items", new JSONObject().put("id", "si2").put("retailerid", 7).put("rule_id", "r2")
                    .put("item_id", "mug").put("item_code", "222"));
            ScannerActivity activity = startFree();
            sync(activity);
            waitFor("the rules' items", () -> DatabaseUtils.queryNumEntries(db, "Sales_Items") == 2
                    && DatabaseUtils.queryNumEntries(db, "catalogtableitems") == 2);
            CurrentOrder order = OrderStore.getCurrentOrder();
            CurrentOrder.reset();

            activity.sendBroadcast(HoneywellScanTest.scan("111"));
            waitFor("Tea's discount", () -> order.lines.size() == 1 && order.lines.get(0).lineDiscount > 0.0);
            assertEquals("Tea", order.lines.get(0).description);
            assertEquals(2.0, order.lines.get(0).lineDiscount, 0.001);
            assertEquals(18.0, order.getTotal(), 0.001);

            activity.sendBroadcast(HoneywellScanTest.scan("222"));
            waitFor("the mug", () -> order.lines.size() == 2);
            SalesRulesHandler.watcher.handler.rulesTask.get();
            ShadowLooper.idleMainLooper();
            assertEquals(0.0, order.lines.get(1).lineDiscount, 0.001);
            assertEquals(48.0, order.getTotal(), 0.001);
        } finally {
            stopTheCloud();
        }
    }

    /**
     * Two scans of Tea (24.00, "Tea 10%") make two lines, each 2.40 off; the first line's quantity changed to 3
     * in the line edit dialog takes its rule (7.20), and the other line keeps its 2.40.
     */
    @Test
    public void theChangedLineTakesItsRule() throws Exception {
        teaWithItsRule(24.0);
        try {
            ScannerActivity activity = startFree();
            sync(activity);
            waitFor("the rule and its item", () -> DatabaseUtils.queryNumEntries(db, "Sales_Items") == 1
                    && DatabaseUtils.queryNumEntries(db, "Sales_Rules") == 1
                    && DatabaseUtils.queryNumEntries(db, "catalogtableitems") == 1);
            CurrentOrder order = OrderStore.getCurrentOrder();
            CurrentOrder.reset();
            activity.sendBroadcast(HoneywellScanTest.scan("111"));
            waitFor("a discounted Tea", () -> order.lines.size() == 1 && order.lines.get(0).lineDiscount > 0.0);
            activity.sendBroadcast(HoneywellScanTest.scan("111"));
            waitFor("a second discounted Tea", () -> order.lines.size() == 2 && order.lines.get(1).lineDiscount > 0.0);

            ListView lines = activity.findViewById(R.id.order_lines);
            lines.getAdapter().getView(0, null, lines).findViewById(R.id.shell_7f0903db).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(dialog).getView()).setText("3");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            SalesRulesHandler.watcher.handler.rulesTask.get();
            ShadowLooper.idleMainLooper();
            assertEquals(3.0, order.lines.get(0).quantity, 0.0);
            assertEquals(7.2, order.lines.get(0).lineDiscount, 0.001);
            assertEquals(2.4, order.lines.get(1).lineDiscount, 0.001);
        } finally {
            stopTheCloud();
        }
    }

    /** A rule that is switched off (attribute bit 0) or out of its dates is not applied. */
    @Test
    public void inactiveAndExpiredRulesAreLeftOut() throws Exception {
        rule("2", 0, 50.0, "2000-01-01", "2100-01-01", 1);
        rule("3", 1, 5.0, "2000-01-01", "2001-01-01", 0);
        SalesRulesHandler handler = new SalesRulesHandler(RuntimeEnvironment.getApplication());
        handler.loadRules("item-9", "C9", "");
        run(handler);
        assertEquals(0.0, OrderStore.getCurrentOrder().lines.get(0).lineDiscount, 0.001);
        assertEquals(40.0, OrderStore.getCurrentOrder().getTotal(), 0.001);
    }
}
