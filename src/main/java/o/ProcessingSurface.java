/*
 * Pending surface that routes camera frames through an ImageProcessor. The constructor builds a
 * SurfaceImageReader, whose input Surface is what provideSurface hands out. It registers the image
 * listener on the given Handler. Once the releaser's surface future resolves, it passes that
 * output Surface to the processor. When the termination future completes, a Release task runs, and
 * release closes the reader, the input surface and the releaser at most once, under the shared
 * lock.
 */
package o;

import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import app.FutureUtils;

public final class ProcessingSurface extends PendingSurface {
    final Surface surface;
    public boolean released;
    private final CaptureCallbackBase surfaceNode;
    final SurfaceImageReader builder;
    final CaptureStageInfo captureStage;
    final PendingSurface releaser;
    public final ImageProcessor processor;
    private final Handler handler;
    public final Object lock;
    private final ImageAvailableListener surfaceListener;
    public java.lang.String tag;
    private final Size resolution;
    
    /**
     * Width and height set both the reader size and the processor's resolution; the tag is only
     * stored.
     */
    ProcessingSurface(final int mWidth, final int mHeight, final int format, final Handler handler, final CaptureStageInfo captureStage, final ImageProcessor processor, final PendingSurface releaser, final java.lang.String tag) {
        this.lock = new Object();
        this.surfaceListener = new ProcessingSurfaceCallbacks.ImageAvailable(this);
        this.released = false;
        this.resolution = new Size(mWidth, mHeight);
        this.handler = handler;
        final HandlerExecutor executor = new HandlerExecutor(handler);
        this.builder = new SurfaceImageReader(mWidth, mHeight, format, 2);
        // Image-available callbacks run on the supplied Handler through this executor.
        this.builder.setOnImageAvailableListener(this.surfaceListener, executor);
        this.surface = this.builder.getSurface();
        this.surfaceNode = this.builder.captureCallback;
        this.processor = processor;
        processor.setResolution(this.resolution);
        this.captureStage = captureStage;
        this.releaser = releaser;
        this.tag = tag;
        // Hand the output surface to the processor once it becomes available
        FutureUtils.addCallback(releaser.getSurface(), new ResultCallback() {
            @Override
            public final void onSuccess(final Object result) {
                final Surface outputSurface = (Surface) result;
                // Holding the lock serialises setting the output surface with release and the
                // other lock holders.
                synchronized (ProcessingSurface.this.lock) {
                    ProcessingSurface.this.processor.setOutputSurface(outputSurface, 1);
                }
            }

            @Override
            public final void onFailure(final Throwable t) {
                Logging.Logger.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", t);
            }
        }, CameraExecutors.directExecutor());
        // The Release task is attached as a listener to the termination future and runs through
        // the direct executor on whichever thread completes it.
        FutureUtils.nonCancellationPropagating(this.terminationFuture).addListener(new ProcessingSurfaceTasks.Release(this), CameraExecutors.directExecutor());
    }
    
    @Override
    public final PendingResult<Surface> provideSurface() {
        synchronized (this.lock) {
            // The input surface exists from construction, so the returned future is already
            // complete.
            return FutureUtils.immediateFuture(this.surface);
        }
    }

    /**
     * Throws IllegalStateException once release has run, so callers must fetch the node while the
     * surface is live.
     */
    final CaptureCallbackBase getSurfaceNode() {
        synchronized (this.lock) {
            if (!this.released) {
                return this.surfaceNode;
            }
            throw new IllegalStateException("ProcessingSurface already released!");
        }
    }

    /**
     * The released flag makes any call after the first a no-op, so the reader, surface and
     * releaser are each closed once.
     */
    public static void release(final ProcessingSurface processingSurface) {
        synchronized (processingSurface.lock) {
            if (!processingSurface.released) {
                processingSurface.builder.close();
                processingSurface.surface.release();
                processingSurface.releaser.close();
                processingSurface.released = true;
            }
        }
    }
}
