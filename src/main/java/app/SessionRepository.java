package app;

import java.util.LinkedHashSet;
import java.util.Set;

/** The capture sessions being opened and open on a camera (CameraX's CaptureSessionRepository). */
public final class SessionRepository {
    public final Object lock = new Object();
    public final Set<CaptureSessionImpl> creatingSessions = new LinkedHashSet<>();
    public final Set<CaptureSessionImpl> openSessions = new LinkedHashSet<>();
}
