package app;

/** What app.RequestControl extends (CameraX's CameraControl): no member of it is called. */
public interface ControlBase {
}
