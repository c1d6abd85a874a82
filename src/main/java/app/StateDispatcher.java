package app;

import java.util.LinkedHashSet;
import java.util.Set;

/** Hands each new install-session state to the listeners registered for it. */
public abstract class StateDispatcher {
    /** Told of an install session's new state. */
    public interface Listener {
        void onStateUpdate(InstallSessionState state);
    }

    private final Set<Listener> listeners = new LinkedHashSet<>();

    public final synchronized void register(Listener listener) {
        listeners.add(listener);
    }

    public final synchronized void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public final synchronized void dispatch(InstallSessionState state) {
        for (Listener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }
}
