package app;

/** A surface that stands for primary while it is available, else for fallback. */
public final class FallbackSurfaceSource implements SurfaceSource {
    public final SurfaceSource primary;
    public final SurfaceSource fallback;

    public FallbackSurfaceSource(SurfaceSource primary, SurfaceSource fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public boolean isAvailable() {
        return primary.isAvailable() || fallback.isAvailable();
    }
}
