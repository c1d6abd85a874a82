package app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Store's in-app update service (what Play Core's update client binds to; Google Play can't
 * be had here). Not the real store: no update is offered unless a test publishes a newer version with publish().
 * Then requestInfo() offers it (availability 2), startUpdate() "downloads" it (install states 2 downloading, then 11
 * downloaded) and complete() installs it (state 3 installing, then the version counts as installed).
 */
public final class UpdateBackend {
    /** Told of the install states of an update. */
    public interface StateListener {
        void onState(int status, int code);
    }

    private static final Map<String, Long> published = new HashMap<>();
    private static final Map<String, Integer> states = new HashMap<>();
    private static final Map<String, Long> installed = new HashMap<>();

    public UpdateBackend(Context context) {
    }

    /** A test publishes a version of a package on the store. */
    public static synchronized void publish(String packageName, long versionCode) {
        published.put(packageName, versionCode);
        states.remove(packageName);
    }

    /** Forgets every published version and install. */
    public static synchronized void reset() {
        published.clear();
        states.clear();
        installed.clear();
    }

    /** The version the store installed last for the package, or 0. */
    public static synchronized long installedVersion(String packageName) {
        Long version = installed.get(packageName);
        return version == null ? 0 : version;
    }

    public synchronized UpdateInfo requestInfo(String packageName, long installedVersion) {
        Long offered = published.get(packageName);
        long current = Math.max(installedVersion, installedVersion(packageName));
        boolean available = offered != null && offered > current;
        Integer state = states.get(packageName);
        return new UpdateInfo(available ? 2 : 1, available ? offered : current, state == null ? 0 : state);
    }

    public synchronized void startUpdate(String packageName, StateListener listener) {
        if (!published.containsKey(packageName)) {
            listener.onState(5, -3);
            return;
        }
        states.put(packageName, 2);
        listener.onState(2, 0);
        states.put(packageName, 11);
        listener.onState(11, 0);
    }

    public synchronized void complete(String packageName, StateListener listener) {
        Integer state = states.get(packageName);
        if (state == null || state != 11) {
            listener.onState(5, -4);
            return;
        }
        states.put(packageName, 3);
        listener.onState(3, 0);
        installed.put(packageName, published.get(packageName));
        states.remove(packageName);
    }
}
