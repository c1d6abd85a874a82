package o;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The lifecycle that o.LifecycleFragment tells of its start, stop and destroy (Glide's ActivityFragmentLifecycle, package-private in Glide). */
public final class FragmentLifecycle {
    private final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;
    private boolean destroyed;

    /** Adds a listener, telling it at once where the lifecycle stands. */
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    void onStart() {
        started = true;
        for (LifecycleListener listener : new java.util.ArrayList<>(listeners)) {
            listener.onStart();
        }
    }

    void onStop() {
        started = false;
        for (LifecycleListener listener : new java.util.ArrayList<>(listeners)) {
            listener.onStop();
        }
    }

    void onDestroy() {
        destroyed = true;
        for (LifecycleListener listener : new java.util.ArrayList<>(listeners)) {
            listener.onDestroy();
        }
    }
}
