package o;

import android.view.Surface;

/**
 * A surface that comes later (CameraX's deferrable surface): the future of its Surface, and a use
 * count that acquire and release keep (o.SurfaceTasks.acquireAll acquires a list of them).
 */
public abstract class PendingSurface {

    /** The surface can no longer be used. */
    public static final class ClosedException extends Exception {
        public final PendingSurface surface;

        public ClosedException(String message, PendingSurface surface) {
            super(message);
            this.surface = surface;
        }
    }

    private int useCount;

    /** The future of the Surface itself. */
    public abstract PendingResult<Surface> surfaceFuture();

    public synchronized void acquire() throws ClosedException {
        useCount++;
    }

    public synchronized void release() {
        if (useCount == 0) {
            throw new IllegalStateException("surface released more often than acquired");
        }
        useCount--;
    }
}
