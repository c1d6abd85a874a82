package app;

import android.view.Surface;

import java.util.List;

/** The surfaces a capture session is opened with (CameraX's SessionConfigurationCompat). */
public final class SessionConfig {
    public final List<Surface> outputs;

    public SessionConfig(List<Surface> outputs) {
        this.outputs = outputs;
    }
}
