package app;

/** One capture request that app.RequestControl submits (CameraX's CaptureConfig): no member is called. */
public class Request {
}
