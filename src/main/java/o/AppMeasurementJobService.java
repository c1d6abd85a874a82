package o;

final class AppMeasurementJobService implements Thread.UncaughtExceptionHandler {
    private final LocationResult RemoteActionCompatParcelizer;
    private final java.lang.String write;

    public AppMeasurementJobService(LocationResult locationResult, java.lang.String str) {
        this.RemoteActionCompatParcelizer = locationResult;
        ((peekAvailableContext.IconCompatParcelizer) null).IconCompatParcelizer(str);
        this.write = str;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        // The lock on this handler reports exceptions from several threads one at a time. Each
        // report pairs the string given at construction with the throwable.
        synchronized (this) {
            this.RemoteActionCompatParcelizer.getViewModelStore().IconCompatParcelizer().IconCompatParcelizer(this.write, th);
        }
    }
}
