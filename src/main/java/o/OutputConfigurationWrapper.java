/*
 * Holds a camera2 OutputConfiguration inside the base wrapper and hands it back unchanged; the
 * configuration is either built around a Surface or supplied ready-made. The physical camera id is
 * always reported as null.
 */
package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

class OutputConfigurationWrapper extends OutputConfigBase {
    OutputConfigurationWrapper(Surface surface) {
        super(new OutputConfiguration(surface));

    }

    OutputConfigurationWrapper(Object obj) {
        super(obj);
    }

    /**
     * Overload resolution picks the Object constructor here, so the configuration is stored as it
     * is.
     */
    static OutputConfigurationWrapper wrap(OutputConfiguration configuration) {
        return new OutputConfigurationWrapper(configuration);
    }

    @Override
    public Object getOutputConfiguration() {
        if (this.impl instanceof OutputConfiguration) {
            return this.impl;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public java.lang.String getPhysicalCameraId() {
        return null;
    }
}
