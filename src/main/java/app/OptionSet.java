package app;

/** The options a camera control is set to (CameraX's Config), as app.RequestControl takes and gives them: no member is called. */
public interface OptionSet {
}
