package o;

import android.hardware.camera2.CameraCharacteristics;

/** One camera's characteristics as o.ButtonBarLayout caches them (CameraX's CameraCharacteristicsCompat). */
public final class CameraCharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    private CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    static CameraCharacteristicsCompat RemoteActionCompatParcelizer(CameraCharacteristics characteristics) {
        return new CameraCharacteristicsCompat(characteristics);
    }
}
