package o;

/** The settings of a LifecycleCamera; a camera made without any has the empty set. */
public final class CameraValues {
    private CameraValues() {
    }

    public static final class Builder {
        public CameraValues build() {
            return new CameraValues();
        }
    }
}
