/*
 * Builds a new ScanService on every get call from eight providers. The context is read directly
 * from a ContextModuleProvider's module, and a null context fails with the provider-style
 * NullPointerException. Engine, store, settings and port source are fetched at once, in that
 * order, so a failing provider stops the build before the later ones are queried. The scheduler
 * and both executors are passed as ValueHolders rather than as fetched values.
 */
package app;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

import o.InstanceProvider;
import o.ProviderLazyValue;
import o.ValueHolder;

public final class ScanServiceFactory implements InstanceProvider {
    /**
     * Must in fact be a ContextModuleProvider. get casts it and reads its module's context field
     * without ever calling get on it.
     */
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<ScanEngine> engineProvider;
    private final InstanceProvider<ScanStore> storeProvider;
    private final InstanceProvider<ScanScheduler> schedulerProvider;
    private final InstanceProvider<ScanSettings> settingsProvider;
    private final InstanceProvider<ScanPortSource> portSourceProvider;
    private final InstanceProvider<Executor> ioExecutorProvider;
    private final InstanceProvider<Executor> uiExecutorProvider;

    public ScanServiceFactory(InstanceProvider<Context> contextProvider,
                              InstanceProvider<ScanEngine> engineProvider,
                              InstanceProvider<ScanStore> storeProvider,
                              InstanceProvider<ScanScheduler> schedulerProvider,
                              InstanceProvider<ScanSettings> settingsProvider,
                              InstanceProvider<ScanPortSource> portSourceProvider,
                              InstanceProvider<Executor> ioExecutorProvider,
                              InstanceProvider<Executor> uiExecutorProvider) {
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
        Context context = ((ContextModuleProvider) this.contextProvider).module.context;
        // Checked before any other provider is queried, so a missing context builds nothing and
        // touches no other provider.
        if (context != null) {
            Object engine = this.engineProvider.get();
            Object store = this.storeProvider.get();
            // A provider that is already a ValueHolder is used as it is. Any other provider is
            // wrapped in a LazyHolder, and a null provider throws here.
            ValueHolder scheduler = this.schedulerProvider instanceof ValueHolder
                    ? (ValueHolder) this.schedulerProvider
                    : new ProviderLazyValue<>(Objects.requireNonNull(this.schedulerProvider));
            Object settings = this.settingsProvider.get();
            Object portSource = this.portSourceProvider.get();
            // Uses the same wrapping rule as the scheduler. Each call of get makes new wrappers
            // for providers that are not ValueHolders.
            ValueHolder ioExecutor = this.ioExecutorProvider instanceof ValueHolder
                    ? (ValueHolder) this.ioExecutorProvider
                    : new ProviderLazyValue<>(Objects.requireNonNull(this.ioExecutorProvider));
            ValueHolder uiExecutor = this.uiExecutorProvider instanceof ValueHolder
                    ? (ValueHolder) this.uiExecutorProvider
                    : new ProviderLazyValue<>(Objects.requireNonNull(this.uiExecutorProvider));
            // Engine, store, settings and port source are held as Object and cast only here, so a
            // provider returning the wrong type fails at this call with ClassCastException.
            return new ScanService(context, (ScanEngine) engine, (ScanStore) store, scheduler,
                    (ScanSettings) settings, (ScanPortSource) portSource,
                    ioExecutor, uiExecutor);
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
