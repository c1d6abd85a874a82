package app;

/** The session state a camera control reports to its listener (CameraX's SessionConfig): no member is called. */
public class ControlState {
}
