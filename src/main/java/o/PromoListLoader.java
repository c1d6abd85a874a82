/*
 * Loads the promo picture list for the current retailer on a background thread and hands the
 * resulting paths to a listener. The constructor starts this work at once. It queries the catalog
 * content provider for non-deleted rows whose shopid starts with promo@. It then prefixes each
 * picture value with a base path chosen from the retailer id, and passes the list to the callback
 * field if one is set. A nested Runnable forwards a surface event to an event dispatcher.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.util.ArrayList;

public final class PromoListLoader {
    /**
     * Read once on the worker thread, only after the query finishes; if no listener is assigned by
     * then, that load's list is dropped and no later assignment receives it.
     */
    public ResultListener callback;

    private static int counter = 0;
    private static int state = 1;
    private static long seed;
    private static char[] keys;

    static {
        try {
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        int next = counter + 65;
        state = next % 128;
        if (next % 2 == 0) {
            try {
                int unused = 30 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string from the key table.
    private static java.lang.String decrypt(int length, int offset, char mask) {
        java.lang.String result;
        // The loop index lives in shared DecoderState, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (DecoderState.LOCK) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                chars[DecoderState.index] = (char) (keys[DecoderState.index + offset]
                        ^ DecoderState.index * seed ^ mask);
                DecoderState.index++;
            }
            result = new java.lang.String(chars);
        }
        return result;
    }

    static void initKeys() {
        seed = -3882738021743956861L;
        keys = new char[]{};
    }

    /**
     * Returns right away; the query and the callback run on a new thread started at the end, so
     * results never arrive on the calling thread.
     */
    public PromoListLoader(final Context context) {
        Checks.checkParam(context, "context");
        int length = 15 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        AppUtils.logDebug(true,
                decrypt(length, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), "getPromoList");
        PromoListLoader loader = this;
        Runnable runnable = () -> {
            int next = state + 87;
            counter = next % 128;
            Checks.checkParam(context, "$context");
            Checks.checkParam(loader, "");
            try {
                int retailerId = Session.getRetailerId();
                if (next % 2 != 0) {
                    ((PromoListLoader) null).superHashCode();
                }
                // Without a retailer the pictures come from the local image folder.
                java.lang.String baseUrl;
                if (retailerId != 0) {
                    // The base path embeds the retailer id, and each row's picture value is
                    // appended to it, giving one full path per promo row.
                    baseUrl = "https://images.example/mcr-" + Session.getRetailerId() + "-images/";
                } else {
                    File imageDir = AppUtils.getImageDir();
                    baseUrl = "file://" + imageDir.getPath() + '/';
                }
                java.lang.String[] projection = {"", "shopid", "picture"};
                java.lang.String[] selectionArgs = {java.lang.String.valueOf(Session.getRetailerId())};
                // Selects this retailer's rows whose shopid begins with promo@ and whose deleted
                // flag is 0, ordered by shopid ascending, so the list follows shopid order.
                Cursor query = context.getContentResolver().query(CatalogContract.CatalogTableItems.CONTENT_URI, projection,
                        "retailerid =? AND shopid LIKE 'promo@%' AND deleted= 0", selectionArgs, "shopid ASC");
                ArrayList<java.lang.String> list = new ArrayList<>();
                // A null cursor or one with no rows yields an empty list, which is still delivered
                // to the listener.
                if (query != null) {
                    if (query.moveToFirst()) {
                        do {
                            list.add(Checks.concat(baseUrl, query.getString(query.getColumnIndex("picture"))));
                        } while (query.moveToNext());
                    }
                    query.close();
                }
                ResultListener listener = loader.callback;
                if (listener != null) {
                    listener.onResult(list);
                    return;
                }
            } catch (Exception e) {
                // Any exception, including one from the query, is only logged; the listener is
                // then not called, so a caller waiting on onResult receives nothing for this load.
                AppUtils.logError(true,
                        decrypt(ExpandableListView.getPackedPositionGroup(0L) + 15,
                        ViewConfiguration.getLongPressTimeout() >> 16, (char) View.MeasureSpec.getMode(0)).intern(),
                        Checks.concat("get promo list exception ", e.getMessage()));
            }
            int after = counter + 125;
            state = after % 128;
            int parity = after % 2;
        };
        // Each construction starts its own thread, and nothing joins or cancels it.
        new Thread(runnable).start();
    }

    /**
     * Called on the worker thread, so an implementation that touches views must post that work to
     * the main thread itself.
     */
    public interface ResultListener {
        void onResult(ArrayList<java.lang.String> list);
    }

    /**
     * Forwards a surface event with code 4 and the held Surface to the dispatcher; both fields
     * must be set before run, since the private no-arg constructor leaves them null.
     */
    public static final class SurfaceTask implements Runnable {
        public EventDispatcher device;
        public Surface surface;

        private SurfaceTask() {
        }

        public SurfaceTask(EventDispatcher device, Surface surface) {
            this.device = device;
            this.surface = surface;
        }

        @Override
        public final void run() {
            this.device.dispatch(new SurfaceEvent(4, this.surface));
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
