package app;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.widget.Toast;

import com.cydeno.mcr.R;

import o.CurrentOrder;
import o.DbContract;
import o.HostActivity;
import o.OrderStore;
import o.Session;

/**
 * A sale screen that takes the codes of a Honeywell scanner: while it is in front it hears the
 * scanner's broadcasts (BarcodeDataReceiver), and a scanned code adds the catalog item that has
 * that shop id or code to the current order; an unknown code is told in a toast.
 */
public class ScannerActivity extends HostActivity {
    static final String ACTION_BARCODE_DATA = "com.honeywell.sample.action.MCR_BARCODE_DATA";

    private BarcodeDataReceiver barcodeReceiver;
    private boolean inFront;
    /** A delayed action is coming (app.DelayedActivityCallback): no scan is taken until app.DelayedActivityTask runs. */
    private boolean delayedActionPending;

    @Override
    protected void onResume() {
        super.onResume();
        inFront = true;
        if (barcodeReceiver == null) {
            barcodeReceiver = new BarcodeDataReceiver(this);
            IntentFilter filter = new IntentFilter(ACTION_BARCODE_DATA);
            // the scanner's service is another app
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(barcodeReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(barcodeReceiver, filter);
            }
        }
    }

    @Override
    protected void onPause() {
        inFront = false;
        if (barcodeReceiver != null) {
            unregisterReceiver(barcodeReceiver);
            barcodeReceiver = null;
        }
        super.onPause();
    }

    /** A screen that is not in front, or waits for a delayed action, takes no scan. */
    public static boolean isBusy(ScannerActivity activity) {
        return !activity.inFront || activity.delayedActionPending;
    }

    /** The screen takes no scan until the delayed action has run. */
    public static void beforeDelayedAction(ScannerActivity activity) {
        activity.delayedActionPending = true;
    }

    /** Scans are refused on every sale screen until the delayed action has run. */
    public static void prepareDelayedAction() {
        ScannerState.blocked = true;
    }

    /** The delayed action has run: scans are taken again. */
    static void endDelayedAction(ScannerActivity activity) {
        activity.delayedActionPending = false;
        ScannerState.blocked = false;
    }

    /** Adds the item of the scanned code to the current order; false when the catalog has none. */
    public static boolean handleBarcode(ScannerActivity activity, String code) {
        String[] columns = {"id", "shopid", "name", "price", "attribute", "department"};
        String[] args = {String.valueOf(Session.getRetailerId()), code, code};
        try (Cursor cursor = activity.getContentResolver().query(DbContract.CatalogItems.CONTENT_URI, columns,
                "retailerid =? AND (shopid =? OR code =?)", args, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                Toast.makeText(activity, activity.getString(R.string.scan_item_not_found, code), Toast.LENGTH_SHORT).show();
                return false;
            }
            double price = cursor.getDouble(3);
            CurrentOrder order = OrderStore.getCurrentOrder();
            order.addItem(cursor.getString(1), cursor.getString(0), cursor.getString(2), price, cursor.getInt(4),
                    0.0, 1.0, price, cursor.getString(5), "", 1);
            return true;
        }
    }

    public String stringOf(int id) {
        return getString(id);
    }

    /** The screen itself, as the context its dialogs are shown on. */
    public Object getLastCustomNonConfigurationInstance() {
        return this;
    }
}
