package app;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.cydeno.mcr.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import o.CurrentOrder;
import o.DatabaseHelper;
import o.MessageDialog;
import o.OrderStore;
import o.Session;

/** A Honeywell scan on the sale screen adds the catalog item of that code to the order; an unknown code is told. */
@RunWith(RobolectricTestRunner.class)
public class HoneywellScanTest {

    private static Intent scan(String code) {
        return new Intent(ScannerActivity.ACTION_BARCODE_DATA).putExtra("version", 1).putExtra("data", code);
    }

    @Before
    public void setUp() {
        // a dialog that an earlier test left counted as shown would hold the scans back
        ReflectionHelpers.setStaticField(MessageDialog.class, "showing", 0);
    }

    /** The scanned item leaves the sale of the other tests in this JVM. */
    @After
    public void clearTheSale() {
        CurrentOrder.reset();
    }

    @Test
    public void aScannedCodeAddsItsItemToTheOrder() {
        ScannerActivity activity = Robolectric.buildActivity(com.cydeno.mcr.home.MainActivity.class).setup().get();
        // the edition choice of a first start is a dialog, which holds scans back: MCR Free
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        ContentValues item = new ContentValues();
        item.put("id", "item-1");
        item.put("retailerid", Session.retailerId());
        item.put("shopid", "7290001");
        item.put("name", "Milk");
        item.put("price", 6.5);
        item.put("attribute", 0);
        db.insert("catalogtableitems", null, item);
        CurrentOrder.reset();

        activity.sendBroadcast(scan("7290001"));
        ShadowLooper.idleMainLooper();
        CurrentOrder order = OrderStore.getCurrentOrder();
        assertEquals(1, order.lines.size());
        assertEquals("Milk", order.lines.get(0).description);
        assertEquals(6.5, order.getTotal(), 0.001);

        activity.sendBroadcast(scan("999"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, order.lines.size());
        assertEquals(activity.getString(R.string.scan_item_not_found, "999"), ShadowToast.getTextOfLatestToast());
    }
}
