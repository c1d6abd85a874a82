package app;

/** What app.CallbackHost extends (CameraX's CameraInfo): no member of it is called. */
public interface HostBase {
}
