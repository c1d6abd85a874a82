package o;

import java.util.Collections;
import java.util.Set;

/**
 * The capture request options a camera control applies (CameraX's CaptureRequestOptions): a fixed
 * set of options; its Builder collects them.
 */
public final class CaptureRequestOptions {
    /** The tag of the capture requests the options go out with: the hash of the completer waiting for them. */
    public static final ConfigOption<Integer> TAG_OPTION = new ConfigOption<>("camera2.captureRequest.tag");

    final ImmutableOptions config;

    public CaptureRequestOptions(ImmutableOptions config) {
        this.config = config;
    }

    @SuppressWarnings("rawtypes")
    public Set listOptions() {
        return Collections.unmodifiableSet(config.values.keySet());
    }

    public <T> T retrieveOption(ConfigOption<T> option) {
        return config.getValue(option);
    }

    /** Collects the options (in a CameraX MutableOptionsBundle). */
    public static final class Builder {
        public final MutableOptionsSet options = new MutableOptionsSet();
    }
}
