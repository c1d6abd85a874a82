package o;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each call to get() builds a new RFCardReaderOperationResultImpl, and every dependency is read
 * from its source at that moment.
 */
public final class OperationResultFactory implements Bindings.Source<RFCardReaderOperationResultImpl> {
    private final InstanceSource<Context> contextProvider;
    private final InstanceSource<CommandStore> commandProvider;
    private final InstanceSource<ModeRegistry> modeProvider;
    private final InstanceSource<BackgroundScheduler> colorProvider;
    private final InstanceSource<Executor> executorProvider;
    private final InstanceSource<DataGuard> dataProvider;
    private final InstanceSource<CardAtr> atrProvider;

    @Override
    public final RFCardReaderOperationResultImpl get() {
        // The argument order must match the result's constructor. All seven sources are queried on
        // every call.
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
     * The constructor only stores the sources; none of them is read until get() is called.
     */
    public OperationResultFactory(
            InstanceSource<Context> contextProvider,
            InstanceSource<CommandStore> commandProvider,
            InstanceSource<ModeRegistry> modeProvider,
            InstanceSource<BackgroundScheduler> colorProvider,
            InstanceSource<Executor> executorProvider,
            InstanceSource<DataGuard> dataProvider,
            InstanceSource<CardAtr> atrProvider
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
