package o;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/** Processes the latest frame on its executor (CameraX's non-blocking analyzer); a new frame asks for a process run. */
public abstract class FrameProcessor {
    public final Executor executor;

    protected FrameProcessor(Executor executor) {
        this.executor = executor;
    }

    /** Processes the latest frame. */
    public abstract void process();

    /** Holds a processor without keeping it alive. */
    public static final class WeakHolder {
        public final WeakReference<FrameProcessor> reference;

        public WeakHolder(FrameProcessor processor) {
            this.reference = new WeakReference<>(processor);
        }
    }
}
