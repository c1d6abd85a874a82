/*
 * An uncaught-exception handler that logs each throwable under a fixed tag, using the error logger
 * reached through the held service's getViewModelStore().
 */
package o;

final class AppMeasurementJobService implements Thread.UncaughtExceptionHandler {
    private final AppMeasurementService RemoteActionCompatParcelizer;
    private final java.lang.String write;

    public AppMeasurementJobService(AppMeasurementService locationResult, java.lang.String str) {
        this.RemoteActionCompatParcelizer = locationResult;
        // A null tag is rejected here, at construction time, rather than at logging time.
        NullChecks.checkNotNull(str);
        this.write = str;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // Locking on the handler means threads that fail at once log one after another.
        synchronized (this) {
            this.RemoteActionCompatParcelizer.getViewModelStore().errorLogger().log(this.write, th);
        }
    }
}
