package o;

/** What the camera's use cases are bound to (the screen that shows them); o.CameraFragment is one. */
public interface LifecycleOwner {
}
