package o;

import app.ParcelableRecord;

final class ResultRunnable implements Runnable {
    private final EventData client;
    private final ParcelableRecord listener;
    private final MeasurementServiceHandler owner;

    ResultRunnable(MeasurementServiceHandler owner, EventData client, ParcelableRecord listener) {
        this.owner = owner;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Processing runs first. The core is checked before the processed event is delivered
        // for the app.
        EventData processed = this.owner.process(this.client, this.listener);
        this.owner.service.checkReady();
        this.owner.service.deliver(processed, this.listener);
    }
}
