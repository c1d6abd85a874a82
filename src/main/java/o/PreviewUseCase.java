package o;

/** The live picture of a camera (CameraX's Preview): once bound, asks its surface provider for a surface to show it on. */
public final class PreviewUseCase extends UseCase {
    private SurfaceProvider surfaceProvider;

    public PreviewUseCase(PreviewSettings settings) {
        super(settings);
    }

    /** Sets where the picture is shown; a bound preview asks for a surface at once. */
    public void setSurfaceProvider(SurfaceProvider provider) {
        Utils.Common.checkMainThread();
        surfaceProvider = provider;
        requestSurface();
    }

    @Override
    void onAttached() {
        requestSurface();
    }

    private void requestSurface() {
        UseCaseGroup bound = group;
        if (bound != null && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(bound.getCamera(),
                    currentConfig.options.getOrDefault(UseCaseSettings.TARGET_RESOLUTION, null), targetRotation));
        }
    }

    /** A preview's wish for a surface: the camera it comes from, the size asked (null: any) and the rotation. */
    public static final class SurfaceRequest {
        public final CameraId camera;
        public final android.util.Size resolution;
        public final int rotation;

        SurfaceRequest(CameraId camera, android.util.Size resolution, int rotation) {
            this.camera = camera;
            this.resolution = resolution;
            this.rotation = rotation;
        }
    }

    /** Gives a bound preview the surface its picture is shown on (a PreviewView's). */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public final MutableOptionsSet options = new MutableOptionsSet();
    }
}
