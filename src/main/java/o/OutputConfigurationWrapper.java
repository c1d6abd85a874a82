package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

class OutputConfigurationWrapper extends OutputConfigurationWrapperBase {
    OutputConfigurationWrapper(Surface surface) {
        super(new OutputConfiguration(surface));

    }

    OutputConfigurationWrapper(Object obj) {
        super(obj);
    }

    static OutputConfigurationWrapper wrap(OutputConfiguration configuration) {
        return new OutputConfigurationWrapper(configuration);
    }

    /**
     * Throws IllegalArgumentException if the wrapped object is not an OutputConfiguration.
     */
    @Override
    public Object getOutputConfiguration() {
        if (this.configuration instanceof OutputConfiguration) {
            return this.configuration;
        }
        throw new IllegalArgumentException();
    }

    /**
     * This wrapper always reports no camera id.
     */
    @Override
    public java.lang.String getCameraId() {
        return null;
    }
}
