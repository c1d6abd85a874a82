/*
 * Holds one camera's characteristics in a final field; the private constructor makes the static
 * factory the only way to create one, and it stores its argument as given.
 */
package o;

import android.hardware.camera2.CameraCharacteristics;

/** One camera's characteristics as o.ButtonBarLayout caches them (CameraX's CameraCharacteristicsCompat). */
public final class setPrecomputedText {
    public final CameraCharacteristics characteristics;

    private setPrecomputedText(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * A null argument is accepted and kept, so readers of the field may see null.
     */
    static setPrecomputedText RemoteActionCompatParcelizer(CameraCharacteristics characteristics) {
        return new setPrecomputedText(characteristics);
    }
}
