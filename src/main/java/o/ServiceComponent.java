package o;

/** A component of the app measurement core. */
abstract class ServiceComponent {
    final AppMeasurementService host;

    ServiceComponent(AppMeasurementService host) {
        this.host = host;
    }
}
