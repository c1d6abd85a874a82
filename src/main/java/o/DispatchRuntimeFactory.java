/*
 * Source that builds a new DispatchRuntime on every get call from five providers: two clocks, an
 * event scheduler, an event uploader and a work initializer.
 */
package o;

public final class DispatchRuntimeFactory implements Sources.Source<DispatchRuntime> {
    private final Provider<Clock> atrProvider;
    private final Provider<Clock> atrProvider2;
    private final Provider<EventScheduler> schedulerProvider;
    private final Provider<EventUploader> uploaderProvider;
    private final Provider<WorkInitializer> workInitializerProvider;

    public DispatchRuntimeFactory(Provider<Clock> atrProvider, Provider<Clock> atrProvider2, Provider<EventScheduler> schedulerProvider, Provider<EventUploader> uploaderProvider, Provider<WorkInitializer> workInitializerProvider) {
        this.atrProvider = atrProvider;
        this.atrProvider2 = atrProvider2;
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.workInitializerProvider = workInitializerProvider;
    }

    @Override // o.Sources.Source
    public final Object get() {
        // Each call asks every provider again, so the runtime receives whatever instances the
        // providers hand out at that moment; the argument order must match the DispatchRuntime
        // constructor.
        return new DispatchRuntime(this.atrProvider.get(), this.atrProvider2.get(), this.schedulerProvider.get(), this.uploaderProvider.get(), this.workInitializerProvider.get());
    }
}
