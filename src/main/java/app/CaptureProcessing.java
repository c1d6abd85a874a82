package app;

import java.util.List;

/** The image capture's processing step (CameraX's CaptureProcessor): it reads its images from an ImageSource. */
final class CaptureProcessing {
    private CaptureProcessing() {
    }

    /** The images of one capture by capture id (CameraX's ImageProxyBundle). */
    interface ImageSource {
        AsyncResult<CapturedImage> getImageProxy(int captureId);

        List<Integer> getIds();
    }
}
