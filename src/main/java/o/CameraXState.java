package o;

/** The CameraX instance's state that a UseCaseGroup is made with: the context it was set up from. */
public final class CameraXState {
    public final android.content.Context context;

    public CameraXState(android.content.Context context) {
        this.context = context;
    }
}
