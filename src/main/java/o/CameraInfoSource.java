/*
 * Wraps a camera's characteristics so a value is read by key; get answers null when the
 * characteristics hold no value for that key.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's characteristics, read by key (SupportedHardwareCheck). */
public final class CameraInfoSource {
    private final CameraCharacteristics characteristics;

    public CameraInfoSource(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public final <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
