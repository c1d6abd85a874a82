package app;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Builds a ScanService. The engine, store, settings and port source are fetched at once, while the
 * scheduler and both executors are wrapped so they are fetched only on first use.
 */
public final class ScanServiceFactory implements ValueProvider {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<ScanEngine> engineProvider;
    private final ValueProvider<ScanStore> storeProvider;
    private final ValueProvider<ScanScheduler> schedulerProvider;
    private final ValueProvider<ScanSettings> settingsProvider;
    private final ValueProvider<ScanPortSource> portSourceProvider;
    private final ValueProvider<Executor> ioExecutorProvider;
    private final ValueProvider<Executor> uiExecutorProvider;

    public ScanServiceFactory(ValueProvider<Context> contextProvider,
                              ValueProvider<ScanEngine> engineProvider,
                              ValueProvider<ScanStore> storeProvider,
                              ValueProvider<ScanScheduler> schedulerProvider,
                              ValueProvider<ScanSettings> settingsProvider,
                              ValueProvider<ScanPortSource> portSourceProvider,
                              ValueProvider<Executor> ioExecutorProvider,
                              ValueProvider<Executor> uiExecutorProvider) {
        this.contextProvider = contextProvider;
        this.engineProvider = engineProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.portSourceProvider = portSourceProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.uiExecutorProvider = uiExecutorProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextModuleProvider, or the cast throws. A null context is
        // rejected with a NullPointerException, so no service is built.
        Context context = ((ContextModuleProvider) this.contextProvider).module.context;
        if (context != null) {
            Object engine = this.engineProvider.get();
            Object store = this.storeProvider.get();
            // A provider that is already a LazyValue is used as it is. Any other provider is
            // wrapped in a LazyHolder, and a null provider throws here.
            LazyValue scheduler = this.schedulerProvider instanceof LazyValue
                    ? (LazyValue) this.schedulerProvider
                    : new LazyHolder<>(Objects.requireNonNull(this.schedulerProvider));
            Object settings = this.settingsProvider.get();
            Object portSource = this.portSourceProvider.get();
            LazyValue ioExecutor = this.ioExecutorProvider instanceof LazyValue
                    ? (LazyValue) this.ioExecutorProvider
                    : new LazyHolder<>(Objects.requireNonNull(this.ioExecutorProvider));
            LazyValue uiExecutor = this.uiExecutorProvider instanceof LazyValue
                    ? (LazyValue) this.uiExecutorProvider
                    : new LazyHolder<>(Objects.requireNonNull(this.uiExecutorProvider));
            // Every get call builds a new ScanService, and the providers decide whether the parts
            // are shared.
            return new ScanService(context, (ScanEngine) engine, (ScanStore) store, scheduler,
                    (ScanSettings) settings, (ScanPortSource) portSource,
                    ioExecutor, uiExecutor);
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
