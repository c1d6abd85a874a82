package o;

import android.view.Surface;

/** A camera stream's output configuration, kept as the platform object (or a holder of it) in impl. */
abstract class OutputConfigBase {
    final Object impl;

    OutputConfigBase(Object impl) {
        this.impl = impl;
    }

    public abstract java.lang.String getPhysicalCameraId();

    public abstract Object getOutputConfiguration();

    public Surface getSurface() {
        return ((android.hardware.camera2.params.OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputConfigBase && java.util.Objects.equals(impl, ((OutputConfigBase) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
