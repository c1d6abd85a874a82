package o;

import android.content.Context;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks pending items, requests and messages by key so each can later be released on the service.
 * Each map is locked on itself.
 */
public final class DejavooPrintoutResponse {
    private boolean suspended = false;
    private final Context context;
    private final ResultCallback<RemoteService> callback;
    private final Map<SecondaryDisplayDeviceSpec.Key<ItemListeners.Listener>, PendingItem> pendingItems = new HashMap<>();
    private final Map<SecondaryDisplayDeviceSpec.Key, PendingMessage> pendingMessages = new HashMap<>();
    private final Map<SecondaryDisplayDeviceSpec.Key<ZCreditType>, DejavooPrintoutRequest> pendingRequests = new HashMap<>();

    public DejavooPrintoutResponse(Context context, ResultCallback<RemoteService> callback) {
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
        // Each map is drained under its own lock, in the order items, requests, messages. Entries
        // are released on the service before the map is cleared, and null values are skipped.
        synchronized(this.pendingItems) {
            for (PendingItem item : this.pendingItems.values()) {
                if (item != null) {
                    ((ServiceClient)this.callback).getService().submit(DejavooPrintoutSeparatorItem.forItem(item, null));
                }
            }

            this.pendingItems.clear();
        }

        synchronized(this.pendingRequests) {
            for (DejavooPrintoutRequest request : this.pendingRequests.values()) {
                if (request != null) {
                    ((ServiceClient)this.callback).getService().submit(DejavooPrintoutSeparatorItem.forRequest(request, null));
                }
            }

            this.pendingRequests.clear();
        }

        synchronized(this.pendingMessages) {
            for (PendingMessage message : this.pendingMessages.values()) {
                if (message != null) {
                    ((ServiceClient)this.callback).getService().submitExtData(new DejavooResponseExtData(2, null, message, null));
                }
            }

            this.pendingMessages.clear();
        }
    }

    public final void setSuspended(boolean suspend) {
        ((ServiceClient)this.callback).connection.checkConnected();
        ((ServiceClient)this.callback).getService().applySuspended(suspend);
        // Set only after the service call returns, so a failed connection check or service call
        // leaves the flag unchanged.
        this.suspended = suspend;
    }

    public final void removeRequest(SecondaryDisplayDeviceSpec.Key<ZCreditType> key, ResultListener response) {
        ((ServiceClient)this.callback).connection.checkConnected();
        ((Validation.Arguments) null).requireNonNull(key, "Invalid null listener key");
        synchronized(this.pendingRequests) {
            // Removing under the lock means only one caller gets the request, so it is cleared and
            // released at most once.
            DejavooPrintoutRequest matchedRequest = this.pendingRequests.remove(key);
            if (matchedRequest != null) {
                matchedRequest.clear();
                ((ServiceClient)this.callback).getService().submit(DejavooPrintoutSeparatorItem.forRequest(matchedRequest, response));
            }
            return;
        }
    }

    public final void addRequest(DejavooPrintoutTextItem item, SecondaryDisplayDeviceSpec<ZCreditType> key, ResultListener feature) {

        ((ServiceClient)this.callback).connection.checkConnected();

        SecondaryDisplayDeviceSpec.Key<ZCreditType> dispatchKey;
        dispatchKey = key.getKey();

        DejavooPrintoutRequest dispatchRequest;
        // A spec without a key registers nothing and submits nothing.
        if (dispatchKey == null) {
            dispatchRequest = null;
        } else {
            synchronized(this.pendingRequests) {
                DejavooPrintoutRequest existingRequest = pendingRequests.get(dispatchKey);
                // Repeat adds for the same key reuse one request, so a single removeRequest
                // releases it.
                dispatchRequest = existingRequest != null ? existingRequest : new DejavooPrintoutRequest(key);
                pendingRequests.put(dispatchKey, dispatchRequest);
            }
        }

        if (dispatchRequest == null) {
            return;
        } else {
            ((ServiceClient)callback).getService().submit(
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
