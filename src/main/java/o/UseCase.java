package o;

/** One use of a camera bound to a screen: preview, capture or analysis (CameraX's UseCase). */
public abstract class UseCase {
    public final UseCaseSettings currentConfig;
    /** The group (camera) this use case is bound to; null while unbound. */
    UseCaseGroup group;
    int targetRotation;
    /** The session config this use case hands its camera (CameraX's SessionConfig). */
    public app.ControlState sessionConfig;

    protected UseCase(UseCaseSettings config) {
        this.currentConfig = config;
        this.targetRotation = config.options.getOrDefault(UseCaseSettings.TARGET_ROTATION, 0);
    }

    public final void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    /** The name a camera keeps this use case under (CameraX's default target name). */
    public String getName() {
        return "<UnknownUseCase-" + hashCode() + ">";
    }

    /** Called once the use case is bound to a camera. */
    void onAttached() {
    }
}
