package app;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera's use-case side (CameraX's Camera2CameraImpl as app.ActiveUseCaseTask runs on it): the
 * attach state of its use cases and the session configs its capture session runs with.
 */
public final class UseCaseCamera {
    public final UseCaseAttachState attachState = new UseCaseAttachState();
    /** The configs of the attached and active use cases, as of the last update. */
    public List<ControlState> sessionConfigs = new ArrayList<>();

    public void updateSessionConfig() {
        sessionConfigs = attachState.getActiveAndAttachedSessionConfigs();
    }
}
