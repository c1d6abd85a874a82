package o;

/** A component of the measurement core that needs no initialization (o.AppMeasurementRenderer): its checks run on the core. */
abstract class ServiceHostBase extends ServiceComponent {
    final AppMeasurementService core;

    ServiceHostBase(AppMeasurementService core) {
        super(core);
        this.core = core;
    }

    /** Checks that the call is on the worker thread. */
    public void performSave() {
        core.getSavedStateRegistry().write();
    }

    /** Checks that the call is not on the worker thread. */
    public void performRestore() {
        core.getSavedStateRegistry().read();
    }

    /** Checks that all the core's components are initialized. */
    public void performDestroy() {
        core._access$001_3();
    }
}
