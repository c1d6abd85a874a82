package app;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the binding to a remote service: the service's interface once bound, the tasks that wait
 * for it, and the death watch on its binder.
 */
final class RemoteServiceManager {
    /** Turns the bound binder into the service's interface. */
    interface Converter {
        Object asInterface(IBinder binder);
    }

    final PlayCoreLogger logger;
    final Converter serviceConverter;
    final List<Runnable> pendingTasks = new ArrayList<>();
    final IBinder.DeathRecipient deathRecipient = () -> post(() -> {
        service = null;
        binding = false;
    });
    final Handler handler = new Handler(Looper.getMainLooper());
    IInterface service;
    boolean binding;

    RemoteServiceManager(String tag, Converter serviceConverter) {
        this.logger = new PlayCoreLogger(tag);
        this.serviceConverter = serviceConverter;
    }

    final void post(Runnable task) {
        handler.post(task);
    }

    /** Runs the task on the manager's thread. */
    final void execute(Runnable task) {
        post(task);
    }
}
