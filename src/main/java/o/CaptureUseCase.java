package o;

import android.util.Rational;

/** Still pictures from a camera (CameraX's ImageCapture). */
public final class CaptureUseCase extends UseCase {
    /** The crop of the pictures taken; null keeps the camera's. */
    public Rational cropAspectRatio;

    public CaptureUseCase(CaptureSettings settings) {
        super(settings);
    }

    public static final class Builder {
        public final MutableOptionsSet options = new MutableOptionsSet();
    }
}
