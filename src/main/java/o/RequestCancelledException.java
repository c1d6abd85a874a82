package o;

/** A surface request that will not complete (CameraX's SurfaceRequest.RequestCancelledException). */
public final class RequestCancelledException extends RuntimeException {
    public RequestCancelledException(java.lang.String message) {
        super(message);
    }
}
