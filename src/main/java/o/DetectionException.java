package o;

/** No code region could be found in the image. */
public final class DetectionException extends Exception {
    public DetectionException(String message) {
        super(message);
    }
}
