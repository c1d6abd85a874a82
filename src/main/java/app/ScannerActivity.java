package app;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Build;
import android.widget.Toast;

import com.cydeno.mcr.R;

import o.AppUtils;
import o.HostActivity;
import o.ItemsLoader;
import o.OrderModel;

/**
 * A sale screen that takes the codes of a Honeywell scanner: while it is in front it hears the
 * scanner's broadcasts (BarcodeDataReceiver), and a scanned code adds the catalog item that has
 * that shop id or code (or a weighed item, by the code's first part) to the current order; an
 * unknown code is told in a toast.
 */
public class ScannerActivity extends HostActivity {
    static final String ACTION_BARCODE_DATA = "com.honeywell.sample.action.MCR_BARCODE_DATA";

    private BarcodeDataReceiver barcodeReceiver;
    private boolean inFront;
    /** A delayed action is coming (app.DelayedActivityCallback): no scan is taken until app.DelayedActivityTask runs. */
    private boolean delayedActionPending;

    /** The sale screen runs the sales rules on its order. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SalesRulesHandler.watch(this);
    }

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

    /**
     * Looks the scanned code up in the catalog (o.ItemsLoader: a code of 10 or more digits that starts
     * with 2 is a weighed or priced code, looked up by its item part) and adds its item to the order.
     */
    public static boolean handleBarcode(final ScannerActivity activity, final String code) {
        Bundle args = new Bundle();
        args.putString("SearchText", code);
        new ItemsLoader(activity, false, new ItemsLoader.ResultListener() {
            @Override
            public void onItemsLoaded(String searchText, String prefix, String suffix, Cursor cursor) {
                addScanned(activity, code, searchText, prefix, suffix, cursor);
            }
        }).execute(new Bundle[] {args});
        return true;
    }

    /**
     * The item found for a scan goes to the order: an item whose code is the one scanned, one of it;
     * otherwise the item of a split code's first part, with the rest of the code as its weight in grams
     * (a weighed item, attribute bit 2) or as its price in agorot (o.RestoreTask's rule).
     */
    static void addScanned(ScannerActivity activity, String code, String searchText, String prefix, String suffix,
            Cursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) {
            Toast.makeText(activity, activity.getString(R.string.scan_item_not_found, code), Toast.LENGTH_SHORT).show();
            return;
        }
        double quantity = 1.0;
        boolean exact = false;
        do {
            exact = searchText.equals(cursor.getString(cursor.getColumnIndexOrThrow("shopid")))
                    || searchText.equals(cursor.getString(cursor.getColumnIndexOrThrow("code")));
        } while (!exact && cursor.moveToNext());
        if (!exact) {
            cursor.moveToFirst();
        }
        double price = cursor.getDouble(cursor.getColumnIndexOrThrow("price"));
        int attribute = cursor.getInt(cursor.getColumnIndexOrThrow("attribute"));
        if (!exact && !AppUtils.isEmpty(prefix) && AppUtils.isNumeric(suffix)) {
            double value = AppUtils.parseDouble(suffix);
            quantity = (attribute & 2) != 0 ? value / 1000.0 : value / (price * 100.0);
        }
        new OrderModel().addItem(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("shopid")), cursor.getString(cursor.getColumnIndexOrThrow("name")),
                price, attribute, cursor.getDouble(cursor.getColumnIndexOrThrow("discount")), quantity, null, "", null, 1);
    }

    public String stringOf(int id) {
        return getString(id);
    }

    /** The screen itself, as the context its dialogs are shown on. */
    public Object getLastCustomNonConfigurationInstance() {
        return this;
    }
}
