/*
 * Adapts an update backend to UpdateClient for the running package. Requests carry the package
 * name and the installed version, both read once at construction. Start and complete pass this
 * object to the backend as its state listener, and each state reported back is posted to every
 * registered listener on the main looper.
 */
package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The in-app update client over the update service: it hands the service's install states to its listeners on the main thread. */
public final class UpdateClientImpl implements UpdateClient, UpdateBackend.StateListener {
    private final UpdateBackend backend;
    private final String packageName;
    private final long installedVersion;
    private final List<ResultListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdateClientImpl(UpdateBackend backend, Context context) {
        this.backend = backend;
        this.packageName = context.getPackageName();
        long version = 0;
        try {
            // Any exception, such as the package not being found, leaves installedVersion at 0.
            version = context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (Exception e) {
            // an app the package manager does not know counts as version 0
        }
        this.installedVersion = version;
    }

    @Override
    public UpdateRequest requestInfo() {
        UpdateRequest request = new UpdateRequest();
        // The backend is called synchronously, and the request is completed before requestInfo
        // returns it.
        request.complete(backend.requestInfo(packageName, installedVersion));
        return request;
    }

    @Override
    public void startUpdate(UpdateInfo info) {
        backend.startUpdate(packageName, this);
    }

    @Override
    public void completeUpdate() {
        backend.complete(packageName, this);
    }

    @Override
    public synchronized void registerListener(ResultListener listener) {
        // Registering the same listener twice adds it once, so it gets a single callback per
        // state.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void unregisterListener(ResultListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void onState(final int status, final int code) {
        // The listeners registered at this moment each get one post. Each post builds its own
        // UpdateStatus from status and code and runs later on the main thread, after onState has
        // returned.
        for (final ResultListener listener : new ArrayList<>(listeners)) {
            handler.post(() -> listener.onResult(new UpdateStatus(status, code)));
        }
    }
}
