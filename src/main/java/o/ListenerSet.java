/*
 * Relays fragment events through a chain of owners. Every method follows one pattern: read the
 * owner's parent fragment and, when there is one, hand the same event, with the same arguments and
 * the flag forced to true, to the matching method on an object reached through that parent. Only
 * then is the local listener list walked. Since each forwarded call does the same before touching
 * its own list, listeners attached higher up the chain hear an event before those attached lower
 * down. Among the relays, only the overload that carries a view invokes callbacks.
 */
package o;

import android.os.Bundle;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Each event goes first to the parent's listener set, then to the registered listeners.
public final class ListenerSet {
    /**
     * A copy-on-write list: each dispatch loop walks a snapshot, so a callback that registers or
     * removes listeners during an event causes no ConcurrentModificationException, and the change
     * takes effect from the next event.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    /**
     * Supplies the parent fragment that decides whether an event is forwarded, and is the manager
     * passed as the first argument to every callback.
     */
    private final ScreenFragmentManager owner;

    ListenerSet(ScreenFragmentManager owner) {
        this.owner = owner;
    }

    /**
     * A null parent ends the chain: the event then stays at this level and goes to no one further
     * up.
     */
    final void _access$001(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            // The forwarded call always passes true, whatever z was here, so the level above
            // treats this as an event coming from a child.
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance._access$001(fragment,
                    true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void IconCompatParcelizer(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.IconCompatParcelizer(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    /**
     * This overload and the matching write, read and RemoteActionCompatParcelizer overloads
     * further down also carry a Bundle, which is forwarded unchanged to the level above.
     */
    final void _access$001_2(ScreenFragment fragment, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance._access$001_2(fragment, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void write(ScreenFragment fragment, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.write(fragment, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void read(ScreenFragment fragment, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.read(fragment, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    /**
     * This is the only overload that calls the registered callbacks, passing owner, the
     * fragment and the view. When z is true, holders whose enabled flag is false are skipped.
     */
    final void read(ScreenFragment fragment, View view, Bundle bundle, boolean z) {
        // The parent is read again on every call, so a fragment moved to another parent is relayed
        // along its current chain without any re-registration.
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            // Runs before the local loop, so ancestors' callbacks see the new view before this
            // manager's own callbacks do.
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.read(fragment, view, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder next = it.next();
            // A worked case: a holder registered with enabled false is called when this method
            // runs with z false, but when a child forwards the event with z true it is skipped;
            // with enabled true it runs in both cases.
            if (z && !next.enabled) {
                continue;
            }
            // Each callback gets this set's owner rather than the child's manager, so a listener
            // higher up sees its own manager together with the child fragment and its view.
            next.callback.IconCompatParcelizer(this.owner, fragment, view);
        }
    }

    /**
     * The remaining two-argument overloads carry only the fragment and the flag; they differ from
     * one another only in which method of the level above they call.
     */
    final void addOnContextAvailableListener(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.addOnContextAvailableListener(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void initViewTreeOwners(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.initViewTreeOwners(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void RemoteActionCompatParcelizer(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.RemoteActionCompatParcelizer(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void addContentView(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.addContentView(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    /**
     * An overload of the two-argument RemoteActionCompatParcelizer that also takes a Bundle; the
     * overload is chosen by the argument types at the call site.
     */
    final void RemoteActionCompatParcelizer(ScreenFragment fragment, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.RemoteActionCompatParcelizer(fragment, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void _access$100(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance._access$100(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void write(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.write(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    /**
     * Two-argument read forwards to the two-argument read above, not to the Bundle or view
     * overloads, which share its name.
     */
    final void read(ScreenFragment fragment, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.read(fragment, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    /**
     * Pairs a callback with a flag that is checked only when an event arrives with z true; the
     * flag is fixed when the holder is built.
     */
    public static final class ListenerHolder {
        public final ScreenFragmentManager.RemoteActionCompatParcelizer callback;
        /**
         * False limits the callback to events dispatched with z false, which excludes every event
         * forwarded from a child level.
         */
        final boolean enabled;

        public ListenerHolder(ScreenFragmentManager.RemoteActionCompatParcelizer callback, boolean z) {
            this.callback = callback;
            this.enabled = z;
        }
    }
}
