package app;

/** A captured camera image (CameraX's ImageProxy): closing it gives its buffer back. */
interface CapturedImage {
    void close();
}
