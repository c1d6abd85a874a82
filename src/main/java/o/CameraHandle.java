package o;

/** A camera that use cases are bound to (CameraX's Camera), as o.CameraProviderHolder.bindToLifecycle answers it. */
public interface CameraHandle {
}
