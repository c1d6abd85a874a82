package o;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/** A camera control's session capture callbacks, each with the executor it is told on (CameraX's CameraCaptureCallbackSet). */
public final class CaptureCallbackSet {
    public final Set<Listener> pending = new CopyOnWriteArraySet<>();
    public final Map<Listener, Executor> executors = new ConcurrentHashMap<>();
}
