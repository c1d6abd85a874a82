package app;

/** An open capture session, as its state callback is told of it (CameraX's SynchronizedCaptureSession). */
public interface SessionHandle {
}
