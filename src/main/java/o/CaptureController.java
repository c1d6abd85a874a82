package o;

import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A camera's capture control: it hands lists of captured items on to its sink, and keeps the
 * callbacks that want the capture results until one says it is done (o.ListDispatcher's tasks).
 */
public class CaptureController {
    /** Takes the dispatched items. */
    public interface Sink {
        void dispatch(List items);
    }

    /** Told of a capture result; true when it wants no more of them. */
    public interface ResultCallback {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** The callbacks that still want capture results. */
    public static final class ResultCallbacks {
        public final Set<ResultCallback> callbacks = new HashSet<>();
    }

    public Sink sink;
}
