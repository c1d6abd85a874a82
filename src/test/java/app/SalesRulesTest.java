package app;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import o.CurrentOrder;
import o.DatabaseHelper;
import o.OrderStore;
import o.Session;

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

    @Before
    public void anOrderWithTea() {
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

    private void run(SalesRulesHandler handler) throws Exception {
        handler.rulesTask.get();
        ShadowLooper.idleMainLooper();
    }

    /** A percent rule on the item takes its percent off the item's line. */
    @Test
    public void aPercentRuleDiscountsTheItemLine() throws Exception {
        rule("1", 0, 10.0, "2000-01-01", "2100-01-01", 0);
        SalesRulesHandler handler = new SalesRulesHandler(RuntimeEnvironment.getApplication());
        handler.loadRules("item-9", "C9", "");
        run(handler);
        CurrentOrder.Line line = OrderStore.getCurrentOrder().lines.get(0);
        assertEquals(4.0, line.lineDiscount, 0.001);
        assertEquals(36.0, OrderStore.getCurrentOrder().getTotal(), 0.001);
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
