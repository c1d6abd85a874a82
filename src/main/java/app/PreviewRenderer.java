package app;

import o.PendingResult;

/** The view that shows the camera preview (app.CameraStreamStateObserver waits on its next frame). */
public abstract class PreviewRenderer {
    /** Done once the view has shown its next frame. */
    public abstract PendingResult<Void> waitForNextFrame();
}
