package o;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.logging.Level;

/**
 * The work of o.SearchEndNotifier for one event: the event goes to the store of its backend's
 * context and the uploads are scheduled, inside the store's guard; the callback hears that it
 * was scheduled, or why not (no such backend, or a failure of the store).
 */
final class NotifyTask implements Runnable {
    private final SearchEndNotifier notifier;
    private final TransportContext context;
    private final TransportScheduleCallback callback;
    private final EventInternal event;

    NotifyTask(SearchEndNotifier notifier, TransportContext context, TransportScheduleCallback callback,
               EventInternal event) {
        this.notifier = notifier;
        this.context = context;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            TransportBackend backend = notifier.printer.get(context.getBackendName());
            if (backend == null) {
                String message = "No transport backend '" + context.getBackendName() + "'";
                SearchEndNotifier.LOG.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            final EventInternal decorated = backend.decorate(event);
            notifier.compressor.runCriticalSection(() -> {
                notifier.flowMode.persist(context, decorated);
                notifier.colorizer.schedule(context, 1);
                return null;
            });
            callback.onSchedule(null);
        } catch (Exception e) {
            SearchEndNotifier.LOG.log(Level.WARNING, "scheduling failed", e);
            callback.onSchedule(e);
        }
    }
}
