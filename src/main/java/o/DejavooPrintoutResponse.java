/*
 * Keeps the client-side record of printout registrations and mirrors each change to the remote
 * service obtained from the callback broker. addRequest creates or reuses the request stored for a
 * listener key and sends it to the service. removeRequest takes that entry out, flushes it and
 * sends its release, while removeAll releases every entry of all three maps. setSuspended sends a
 * status flag and remembers it for resumeIfSuspended.
 */
package o;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;

import java.util.HashMap;
import java.util.Map;

public final class DejavooPrintoutResponse {
    /**
     * Holds the last value successfully sent through setSuspended, so resumeIfSuspended only
     * contacts the service while a suspend is in effect.
     */
    private boolean suspended = false;
    private final Context context;
    private final ServiceBroker<ResponseListener> callback;
    /**
     * Each of these maps is also the lock for its own reads and writes.
     */
    private final Map<ListenerHolder.ListenerKey<LocationListener>, PendingItem> pendingItems = new HashMap<>();
    private final Map<ListenerHolder.ListenerKey, PendingMessage> pendingMessages = new HashMap<>();
    private final Map<ListenerHolder.ListenerKey<LocationCallback>, DejavooPrintoutRequest> pendingRequests = new HashMap<>();

    public DejavooPrintoutResponse(Context context, ServiceBroker<ResponseListener> callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void resumeIfSuspended() {
        if (this.suspended) {
            setSuspended(false);
        }
    }

    // Releases every pending item, request and message on the service side and forgets them.
    public final void removeAll() {
        synchronized(this.pendingItems) {
            for (PendingItem item : this.pendingItems.values()) {
                if (item != null) {
                    this.callback.getService().onPrintout(DejavooPrintoutSeparatorItem.forItem(item, null));
                }
            }

            // Clearing comes after the loop, so if a service call throws, the map keeps all of its
            // entries.
            this.pendingItems.clear();
        }

        synchronized(this.pendingRequests) {
            for (DejavooPrintoutRequest request : this.pendingRequests.values()) {
                if (request != null) {
                    this.callback.getService().onPrintout(DejavooPrintoutSeparatorItem.forRequest(request, null));
                }
            }

            this.pendingRequests.clear();
        }

        synchronized(this.pendingMessages) {
            for (PendingMessage message : this.pendingMessages.values()) {
                if (message != null) {
                    this.callback.getService().onResponse(new DejavooResponseExtData(2, null, message, null));
                }
            }

            this.pendingMessages.clear();
        }
    }

    public final void setSuspended(boolean suspend) {
        this.callback.checkConnected();
        this.callback.getService().onStatus(suspend);
        // Updated only after the service accepts the call; if checkConnected or onStatus throws,
        // the flag keeps its old value.
        this.suspended = suspend;
    }

    public final void removeRequest(ListenerHolder.ListenerKey<LocationCallback> key, IBluetoothService response) {
        this.callback.checkConnected();
        ((Validation.Arguments) null).requireNonNull(key, "Invalid null listener key");
        synchronized(this.pendingRequests) {
            // An unknown or already removed key yields null, so a repeated removal sends nothing.
            DejavooPrintoutRequest matchedRequest = this.pendingRequests.remove(key);
            if (matchedRequest != null) {
                matchedRequest.flush();
                this.callback.getService().onPrintout(DejavooPrintoutSeparatorItem.forRequest(matchedRequest, response));
            }
            return;
        }
    }

    /**
     * One listener key maps to one request object: a second add reuses the stored request and
     * sends it to the service again.
     */
    public final void addRequest(DejavooPrintoutTextItem item, ListenerHolder<LocationCallback> key, IBluetoothService feature) {

        this.callback.checkConnected();

        ListenerHolder.ListenerKey<LocationCallback> dispatchKey;
        dispatchKey = key.getListenerKey();

        DejavooPrintoutRequest dispatchRequest;
        // A holder without a key registers nothing and sends nothing.
        if (dispatchKey == null) {
            dispatchRequest = null;
        } else {
            synchronized(this.pendingRequests) {
                DejavooPrintoutRequest existingRequest = pendingRequests.get(dispatchKey);
                dispatchRequest = existingRequest != null ? existingRequest : new DejavooPrintoutRequest(key);
                pendingRequests.put(dispatchKey, dispatchRequest);
            }
        }

        if (dispatchRequest == null) {
            return;
        } else {
            // The service is called outside the lock; feature must be an IBinder or this cast
            // throws ClassCastException.
            this.callback.getService().onPrintout(
                    new DejavooPrintoutSeparatorItem(
                            1,
                            item,
                            null,
                            null,
                            dispatchRequest,
                            (IBinder) feature
                    )
            );
        }
    }
}
