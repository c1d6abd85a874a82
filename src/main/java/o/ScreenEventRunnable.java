/*
 * Builds an event from a name and parameters on the owner's measurement object and dispatches it
 * under the same name.
 */
package o;

import android.os.Bundle;

final class ScreenEventRunnable implements Runnable {
    private final AppMeasurementScreen owner;
    private final java.lang.String eventName;
    private final Bundle params;

    ScreenEventRunnable(final AppMeasurementScreen owner, final java.lang.String eventName, final Bundle params) {
        this.owner = owner;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        // The timestamp comes from the measurement clock when the task runs, not when it was
        // created.
        final EventData client = owner.measurement.getEventBuilder().buildEvent(this.eventName, "_err", this.params, "auto", this.owner.measurement.getClock().currentTimeMillis(), false, false, false);
        this.owner.measurement.dispatchEvent(client, this.eventName);
    }
}
