package o;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The asset pack manager's side that hears status updates (Play Core; o.PackStatusUpdateRunnable): the session
 * store, the handler its listeners are told on, and the owner whose extraction is refreshed.
 */
final class AssetPackStatusListener {
    /** Told of an asset pack's new state. */
    interface StateListener {
        void onStateUpdate(AssetPackState state);
    }

    /** The owner of the packs' extraction. */
    interface Owner {
        void refresh();
    }

    final PackSessionManager feature;
    final Handler handler;
    final InstanceProvider<Owner> owner;
    final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    AssetPackStatusListener(PackSessionManager feature, Handler handler, InstanceProvider<Owner> owner) {
        this.feature = feature;
        this.handler = handler;
        this.owner = owner;
    }

    /** Hands the state to each listener. */
    void handleReader(AssetPackState state) {
        for (StateListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }
}
