package o;

import app.ParcelableRecord;

/**
 * The measurement service's own side of the binder calls: it hands each event and the calling app's record to
 * the service core (o.ClientRequestCallable, o.ResultRunnable run its calls).
 */
final class MeasurementServiceHandler {
    final MeasurementServiceCore service;

    MeasurementServiceHandler(MeasurementServiceCore service) {
        this.service = service;
    }

    /** The event as the core takes it for the app. */
    EventData process(EventData event, ParcelableRecord app) {
        return event;
    }
}
