package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners that an update has succeeded.
 */
public final class UpdateNotifier {
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onEvent();
    }

    private UpdateNotifier() {
    }

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void notifySuccess() {
        for (Listener listener : listeners) {
            listener.onEvent();
        }
    }
}
