/*
 * Builds a new RFCardReaderOperationResultImpl on each get call by pulling one value from each of
 * seven injected providers. Every get asks every provider again, so whether those values are
 * shared or fresh depends on each provider. The fields are set once in the constructor.
 */
package o;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import android.content.Context;

import java.util.concurrent.Executor;

public final class OperationResultFactory implements InstanceProvider<RFCardReaderOperationResultImpl> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<BackendRegistry> commandProvider;
    /**
     * Go by the declared types: commandProvider supplies the BackendRegistry, modeProvider the
     * EventStore, colorProvider the WorkScheduler and dataProvider the SynchronizationGuard.
     */
    private final InstanceProvider<EventStore> modeProvider;
    private final InstanceProvider<WorkScheduler> colorProvider;
    private final InstanceProvider<Executor> executorProvider;
    private final InstanceProvider<SynchronizationGuard> dataProvider;
    private final InstanceProvider<CardAtr> atrProvider;

    @Override
    public final RFCardReaderOperationResultImpl get() {
        // Java evaluates the arguments from left to right, so the providers are called in this
        // order: context, backend registry, event store, work scheduler, executor, synchronization
        // guard, then CardAtr.
        return new RFCardReaderOperationResultImpl(
                this.contextProvider.get(),
                this.commandProvider.get(),
                this.modeProvider.get(),
                this.colorProvider.get(),
                this.executorProvider.get(),
                this.dataProvider.get(),
                this.atrProvider.get()
        );
    }

    /**
     * The parameters come in the same order in which get later passes their values to
     * RFCardReaderOperationResultImpl.
     */
    public OperationResultFactory(
            InstanceProvider<Context> contextProvider,
            InstanceProvider<BackendRegistry> commandProvider,
            InstanceProvider<EventStore> modeProvider,
            InstanceProvider<WorkScheduler> colorProvider,
            InstanceProvider<Executor> executorProvider,
            InstanceProvider<SynchronizationGuard> dataProvider,
            InstanceProvider<CardAtr> atrProvider
    ) {
        this.contextProvider = contextProvider;
        this.commandProvider = commandProvider;
        this.modeProvider = modeProvider;
        this.colorProvider = colorProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.atrProvider = atrProvider;
    }
}
