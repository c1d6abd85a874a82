/*
 * Releases a kept SurfaceTexture once the surface-release result succeeds. It clears the holder's
 * pending texture only when that is still this one.
 */
package o;

import android.graphics.SurfaceTexture;

/** Releases a texture kept after its view went, once the camera is done with its surface. */
final class SurfaceTextureReleaseCallback implements ResultCallback<SurfaceRequest.Result> {
    private final TextureSurfaceHolder holder;
    private final SurfaceTexture surfaceTexture;

    SurfaceTextureReleaseCallback(TextureSurfaceHolder holder, SurfaceTexture surfaceTexture) {
        this.holder = holder;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void onSuccess(SurfaceRequest.Result result) {
        this.surfaceTexture.release();
        // A newer texture may have replaced this one on the holder meanwhile; the identity check
        // leaves that one in place.
        if (this.holder.pendingSurfaceTexture == this.surfaceTexture) {
            this.holder.pendingSurfaceTexture = null;
        }
    }

    @Override
    public void onFailure(Throwable error) {
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
    }
}
