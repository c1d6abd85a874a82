/*
 * Keeps a camera2 OutputConfiguration and an optional physical camera id together in a
 * ConfigHolder. The holder is passed to the base as impl, and the getters read it back by casting.
 */
package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

class OutputConfigWrapper extends OutputConfigBase {

    OutputConfigWrapper(Surface surface) {
        this(new ConfigHolder(new OutputConfiguration(surface)));
    }

    OutputConfigWrapper(Object obj) {
        super(obj);
    }

    static OutputConfigWrapper create(OutputConfiguration configuration) {
        return new OutputConfigWrapper(new ConfigHolder(configuration));
    }

    @Override
    public java.lang.String getPhysicalCameraId() {
        return ((ConfigHolder) impl).physicalCameraId;
    }

    @Override
    public Object getOutputConfiguration() {
        if (!(impl instanceof ConfigHolder)) {
            throw new IllegalArgumentException();
        }
        return ((ConfigHolder) impl).configuration;
    }

    static final class ConfigHolder {
        final OutputConfiguration configuration;
        /**
         * This field is not final and starts null. Two holders are equal only when both the
         * configuration and the id match, and a null id matches only a null id.
         */
        java.lang.String physicalCameraId;

        ConfigHolder(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof ConfigHolder)) {
                return false;
            }

            ConfigHolder other2 = (ConfigHolder) other;
            return Objects.equals(configuration, other2.configuration)
                    && Objects.equals(physicalCameraId, other2.physicalCameraId);
        }

        @Override
        public final int hashCode() {
            // (r << 5) - r equals 31 * r, so the hash is (configuration hash ^ 31) * 31, XORed
            // with the id's hash, or with 0 for a null id. A configuration hash of 0 with no id
            // gives 961.
            int r = configuration.hashCode() ^ 31;
            return ((r << 5) - r) ^ (physicalCameraId == null ? 0 : physicalCameraId.hashCode());
        }
    }
}
