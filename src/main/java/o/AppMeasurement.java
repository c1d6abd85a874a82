/*
 * Runnable that passes the held settings to the service's applyResource, then passes the settings'
 * ensureViewModelStore field to the service's read method, in that order.
 */
package o;

final class AppMeasurement implements Runnable {
    private final AppMeasurementService read;
    private final MeasurementStartSettings write;

    AppMeasurement(AppMeasurementService appMeasurementService, MeasurementStartSettings settings) {
        this.read = appMeasurementService;
        this.write = settings;
    }

    @Override
    public final void run() {
        this.read.applyResource(this.write);
        this.read.read(this.write.ensureViewModelStore);
    }
}
