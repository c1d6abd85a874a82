package o;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * The event uploader that o.OperationResultFactory builds (datatransport's Uploader as its older runtime
 * wires it): the backends it sends to, the store it takes events from, the scheduler that retries, the
 * executor it runs on, the guard of the store, and its clock.
 */
public final class RFCardReaderOperationResultImpl {
    public final Context context;
    public final BackendRegistry backends;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final Executor executor;
    public final SynchronizationGuard guard;
    public final CardAtr clock;

    public RFCardReaderOperationResultImpl(Context context, BackendRegistry backends, EventStore store, WorkScheduler scheduler,
                                           Executor executor, SynchronizationGuard guard, CardAtr clock) {
        this.context = context;
        this.backends = backends;
        this.store = store;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
    }
}
