package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;

/**
 * A camera output's configuration across Android versions (CameraX's OutputConfigurationCompat
 * copy): write(configuration) wraps one, write() gives it back.
 */
public final class OutputConfigCompat {
    private final OutputConfigBase impl;

    private OutputConfigCompat(OutputConfigBase impl) {
        this.impl = impl;
    }

    /** Wraps the platform configuration; null stays null. */
    public static OutputConfigCompat write(OutputConfiguration configuration) {
        if (configuration == null) {
            return null;
        }
        return new OutputConfigCompat(Build.VERSION.SDK_INT >= 28
                ? OutputConfigurationWrapper.wrap(configuration) : OutputConfigWrapper.create(configuration));
    }

    /** The platform configuration. */
    public Object write() {
        return impl.getOutputConfiguration();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputConfigCompat && impl.equals(((OutputConfigCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
