package o;

import android.hardware.camera2.params.InputConfiguration;

/** A reprocessing input's configuration (CameraX's InputConfigurationCompat copy) over the platform one. */
public final class InputConfigurationWrapper {
    private final InputConfiguration configuration;

    private InputConfigurationWrapper(InputConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Wraps the platform configuration; null stays null. */
    public static InputConfigurationWrapper wrap(Object configuration) {
        return configuration == null ? null : new InputConfigurationWrapper((InputConfiguration) configuration);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InputConfigurationWrapper
                && configuration.equals(((InputConfigurationWrapper) other).configuration);
    }

    @Override
    public int hashCode() {
        return configuration.hashCode();
    }
}
