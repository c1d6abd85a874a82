/*
 * Wraps one Surface given at construction and hands it back as an already completed PendingResult
 * on every request.
 */
package o;

import android.view.Surface;

public final class FixedSurface extends SurfaceSource {
    private final Surface surface;

    public FixedSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public final PendingResult<Surface> requestSurface() {
        return PendingResults.immediate(this.surface);
    }
}
