package o;

import android.os.Bundle;

/**
 * The start settings of the measurement core that o.AppMeasurement applies to it: the start parameters it
 * reads after taking the settings.
 */
final class MeasurementStartSettings {
    Bundle ensureViewModelStore;
}
