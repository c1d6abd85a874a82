/*
 * Bundles a context and the scan parts into one holder. The constructor copies each argument into
 * a final package-private field, with no checks or copies, so any of them may be null and callers
 * in the package read the fields directly.
 */
package app;

import android.content.Context;

import java.util.concurrent.Executor;

import o.ValueHolder;

/** The service app.ScanServiceFactory builds: its context and parts, the scheduler and executors fetched on first use. */
public final class ScanService {
    final Context context;
    final ScanEngine engine;
    final ScanStore store;
    /**
     * Stored as holders, not values: the constructor keeps the holder itself and never reads the
     * scheduler or either executor out of it.
     */
    final ValueHolder<ScanScheduler> scheduler;
    final ScanSettings settings;
    final ScanPortSource portSource;
    final ValueHolder<Executor> ioExecutor;
    final ValueHolder<Executor> uiExecutor;

    ScanService(Context context, ScanEngine engine, ScanStore store, ValueHolder<ScanScheduler> scheduler,
            ScanSettings settings, ScanPortSource portSource, ValueHolder<Executor> ioExecutor,
            ValueHolder<Executor> uiExecutor) {
        this.context = context;
        this.engine = engine;
        this.store = store;
        this.scheduler = scheduler;
        this.settings = settings;
        this.portSource = portSource;
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
    }
}
