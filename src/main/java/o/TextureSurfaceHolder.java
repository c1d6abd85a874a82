/*
 * Supplies camera preview surfaces backed by a TextureView placed inside the parent layout. A
 * surface request stores its resolution, rebuilds the TextureView, fails any earlier request and
 * calls tryProvideSurface. tryProvideSurface also runs when the texture becomes available before
 * any surface future exists, and it wraps a Surface only once resolution, texture and request are
 * all present. If the texture is destroyed while a surface future exists, it is kept so that
 * applySurfaceTexture can reattach it. A frame update completes any completer stored in
 * completerRef.
 */
package o;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.FutureUtils;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureSurfaceHolder extends PreviewSurfaceHolder implements TextureView.SurfaceTextureListener {

    /**
     * Set when a surface provider attaches. applySurfaceTexture acts only while this is set and
     * clears it after swapping the texture.
     */
    private boolean needsSurfaceTextureSet = false;

    private SurfaceTexture surfaceTexture;

    public SurfaceRequest surfaceRequest;

    private TextureView textureView;

    /**
     * A texture held back from release in onSurfaceTextureDestroyed, waiting to be reattached to
     * the view.
     */
    SurfaceTexture pendingSurfaceTexture;

    public SurfaceNotInUseListener completer;

    /**
     * Holds at most one completer. onSurfaceTextureUpdated takes and clears it in one step, so it
     * is completed only once.
     */
    public AtomicReference<FutureAdapter.Completer> completerRef = new AtomicReference<>();

    public PendingResult<SurfaceRequest.Result> surfaceFuture;

    public TextureSurfaceHolder(FrameLayout layout, SurfaceListener surfaceListener) {
        super(layout, surfaceListener);
    }

    @Override
    final View getPreviewView() {
        return textureView;
    }

    @Override
    final void onSurfaceProviderAttached() {
        this.needsSurfaceTextureSet = true;
    }

    @Override
    final void onSurfaceRequested(SurfaceRequest request, SurfaceNotInUseListener completer) {
        this.resolution = request.resolution;
        this.completer = completer;
        // The resolution has to be stored first, because createTextureView requires it and sizes
        // the view from it.
        createTextureView();
        SurfaceRequest previousRequest = this.surfaceRequest;
        if (previousRequest != null) {
            // The earlier request's completer gets a RequestCancelledException before the field is
            // overwritten, because nothing here refers to that request afterwards.
            previousRequest.surfaceCompleter.setException(new RequestCancelledException(
                    "Surface request will not complete."));
        }
        this.surfaceRequest = request;
        RequestCancellationTask cancellationTask = new RequestCancellationTask(this, request);
        Executor executor = MainExecutors.of(
                this.textureView.getContext());
        // The cancellation task runs on the main executor of the view's context. It is attached
        // only when the request exposes a cancellation future.
        PendingResult resultTransform = request.cancellation.future;
        if (resultTransform != null) {
            resultTransform.addListener(cancellationTask, executor);
        }
        tryProvideSurface();
    }

    @Override
    public final void createTextureView() {
        Objects.requireNonNull(this.parent);
        Objects.requireNonNull(this.resolution);
        TextureView textureView = new TextureView(this.parent.getContext());
        this.textureView = textureView;
        Size size = this.resolution;
        textureView.setLayoutParams(new FrameLayout.LayoutParams(size.getWidth(), this.resolution.getHeight()));
        this.textureView.setSurfaceTextureListener(this);
        // Removes any previous TextureView, so the parent holds only the new one.
        this.parent.removeAllViews();
        this.parent.addView(this.textureView);
    }

    private void tryProvideSurface() {
        // Called from both onSurfaceRequested and onSurfaceTextureAvailable. It returns early
        // until resolution, texture and request are all set.
        if (this.resolution == null || this.surfaceTexture == null || this.surfaceRequest == null) {
            return;
        }
        // The texture's buffer size must match the requested resolution, for example 1280x720,
        // before the Surface is built from it.
        this.surfaceTexture.setDefaultBufferSize(this.resolution.getWidth(),
                this.resolution.getHeight());
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceRequest request = this.surfaceRequest;
        PendingResult<SurfaceRequest.Result> surfaceReleaseFuture = FutureAdapter.create(
                new PreviewSurfaceHelper.SurfaceResultResolver(this, surface));
        this.surfaceFuture = surfaceReleaseFuture;
        // ReleaseSurfaceTask gets the surface and the request, and runs on the main executor when
        // the future completes.
        surfaceReleaseFuture.addListener(new SurfaceTasks.ReleaseSurfaceTask(this, surface,
                surfaceReleaseFuture, request), MainExecutors.of(this.textureView.getContext()));
        onSurfaceProvided();
    }

    /**
     * Hands the surface to the current request. Its result is delivered through a direct executor
     * and adapted to the given completer, and the returned string only describes the call.
     */
    public final Object provideSurface(Surface surface, FutureAdapter.Completer completer) {
        SurfaceRequest request = this.surfaceRequest;
        Executor executor = CameraExecutors.directExecutor();
        Objects.requireNonNull(completer);
        request.provideSurface(surface, executor, new PreviewSurfaceHelper.ResultCallbackAdapter(completer));
        return "provideSurface[request=" + this.surfaceRequest + " surface=" + surface + "]";
    }

    @Override
    final PendingResult<Void> getSurfaceFuture() {
        return FutureAdapter.create(new PreviewSurfaceHelper.ResultResolver(this));
    }

    @Override
    final void applySurfaceTexture() {
        // Does nothing unless a provider has attached and a texture is pending. If the view
        // already shows that texture, both flags stay as they are.
        if (this.needsSurfaceTextureSet && this.pendingSurfaceTexture != null) {
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            SurfaceTexture surfaceTexture2 = this.pendingSurfaceTexture;
            if (surfaceTexture != surfaceTexture2) {
                this.textureView.setSurfaceTexture(surfaceTexture2);
                this.pendingSurfaceTexture = null;
                this.needsSurfaceTextureSet = false;
            }
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surfaceTexture = surface;
        // With no surface future yet, the surface hand-off is tried now. Once a future exists, a
        // newly available texture instead closes the request's deferrable surface.
        if (this.surfaceFuture == null) {
            tryProvideSurface();
        } else {
            Objects.requireNonNull(this.surfaceRequest);
            this.surfaceRequest.deferrableSurface.close();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = null;
        PendingResult<SurfaceRequest.Result> future = this.surfaceFuture;
        // The callback is tied to the outstanding surface future and runs on the main executor.
        if (future != null) {
            // Keep the texture until the surface is released, so it can be reattached.
            FutureUtils.addCallback(future, new SurfaceTextureReleaseCallback(this, surfaceTexture),
                    MainExecutors.of(this.textureView.getContext()));
            this.pendingSurfaceTexture = surfaceTexture;
            // Returning false tells TextureView not to release the texture, so it stays usable
            // while the surface is in use. Returning true lets the view release it.
            return false;
        }
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // getAndSet clears the reference in the same step, so later frames find null and do
        // nothing.
        FutureAdapter.Completer andSet = this.completerRef.getAndSet(null);
        if (andSet != null) {
            andSet.set(null);
        }
    }
}
