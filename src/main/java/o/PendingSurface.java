package o;

import android.view.Surface;

import app.FutureUtils;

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

    private boolean closed;

    private FutureAdapter.Completer terminationCompleter;

    /** Done once the surface is closed (o.ProcessingSurface releases its reader then). */
    protected final PendingResult<Void> terminationFuture = FutureAdapter.create(new FutureAdapter.Resolver() {
        @Override
        public Object attachCompleter(FutureAdapter.Completer completer) {
            terminationCompleter = completer;
            return "PendingSurface-termination";
        }
    });

    /** The future of the Surface itself. */
    public PendingResult<Surface> surfaceFuture() {
        return getSurface();
    }

    /** The surface, unless this one is closed. */
    public final synchronized PendingResult<Surface> getSurface() {
        if (closed) {
            return FutureUtils.immediateFailed(new ClosedException("DeferrableSurface already closed.", this));
        }
        return provideSurface();
    }

    /** Makes the surface; a subclass that has one hands it here. */
    protected PendingResult<Surface> provideSurface() {
        return FutureUtils.immediateFailed(new IllegalStateException("no surface"));
    }

    /** Closes the surface: getSurface fails from now on and terminationFuture completes. */
    public final synchronized void close() {
        if (!closed) {
            closed = true;
            terminationCompleter.set(null);
        }
    }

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
