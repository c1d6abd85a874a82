package o;

import android.app.PendingIntent;
import android.os.IBinder;

/**
 * The update of a location-style request registration that o.ResponseListener receives (onPrintout)
 * and o.DejavooPrintoutSeparatorItemCreator reads back: the operation (1 add, 2 remove), its request, the listener's binder,
 * the pending intent, and the callback's and the service's binders, as safe-parcel fields 1 to 6.
 */
public final class DejavooPrintoutSeparatorItem {
    public final int operation;
    public final DejavooPrintoutTextItem request;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callback;
    public final IBinder service;

    public DejavooPrintoutSeparatorItem(int operation, DejavooPrintoutTextItem request, IBinder listener,
                                        PendingIntent pendingIntent, IBinder callback, IBinder service) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
        this.service = service;
    }

    /** The release (operation 2) of a location listener's registration, answered to the callback. */
    public static DejavooPrintoutSeparatorItem forItem(PendingItem item, IBluetoothService callback) {
        return new DejavooPrintoutSeparatorItem(2, null, item, null, null, callback);
    }

    /** The release (operation 2) of a location callback's registration, answered to the callback. */
    public static DejavooPrintoutSeparatorItem forRequest(DejavooPrintoutRequest request, IBluetoothService callback) {
        return new DejavooPrintoutSeparatorItem(2, null, null, null, request, callback);
    }
}
