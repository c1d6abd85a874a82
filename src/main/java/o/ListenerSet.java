package o;

import android.os.Bundle;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Each event goes first to the parent's listener set, then to the registered listeners.
public final class ListenerSet {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed during dispatch; each loop walks a
     * snapshot taken when its iterator is created.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    private final ScreenFragmentManager owner;

    ListenerSet(ScreenFragmentManager owner) {
        this.owner = owner;
    }

    /**
     * Every dispatch method follows the same shape. When owner has a parent, the event goes to the
     * parent's set first, always with the flag true whatever z is, and only then to the local
     * listeners.
     */
    final void _access$001(ScreenFragment convertformat, boolean z) {
        // A null parent means the event is handled locally only.
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance._access$001(convertformat,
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

    final void IconCompatParcelizer(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.IconCompatParcelizer(convertformat, true);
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
     * The Bundle variants pass the same bundle to the parent unchanged.
     */
    final void _access$001_2(ScreenFragment convertformat, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance._access$001_2(convertformat, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void write(ScreenFragment convertformat, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.write(convertformat, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void read(ScreenFragment convertformat, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.read(convertformat, bundle, true);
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
     * convertFormat and the view. When z is true, holders whose enabled flag is false are skipped.
     */
    final void read(ScreenFragment convertformat, View view, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.read(convertformat, view, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder next = it.next();
            if (z && !next.enabled) {
                continue;
            }
            // Callbacks run in registration order, after the parent's set has already handled the
            // event.
            next.callback.IconCompatParcelizer(this.owner, convertformat, view);
        }
    }

    final void addOnContextAvailableListener(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.addOnContextAvailableListener(convertformat, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void initViewTreeOwners(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.initViewTreeOwners(convertformat, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void RemoteActionCompatParcelizer(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.RemoteActionCompatParcelizer(convertformat, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void addContentView(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.addContentView(convertformat, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void RemoteActionCompatParcelizer(ScreenFragment convertformat, Bundle bundle, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.RemoteActionCompatParcelizer(convertformat, bundle, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void _access$100(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance._access$100(convertformat, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void write(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.write(convertformat, true);
        }
        Iterator<ListenerHolder> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = it.next();
            if (z) {
                boolean unused = listenerHolder.enabled;
            }
        }
    }

    final void read(ScreenFragment convertformat, boolean z) {
        ScreenFragment parent = this.owner.getSavedStateRegistry;
        if (parent != null) {
            parent.AlertController$RecycleListView().getLastCustomNonConfigurationInstance.read(convertformat, true);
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
     * Pairs a callback with the enabled flag that the view overload of read checks when z is true.
     */
    public static final class ListenerHolder {
        public final ScreenFragmentManager.RemoteActionCompatParcelizer callback;
        final boolean enabled;

        public ListenerHolder(ScreenFragmentManager.RemoteActionCompatParcelizer callback, boolean z) {
            this.callback = callback;
            this.enabled = z;
        }
    }
}
