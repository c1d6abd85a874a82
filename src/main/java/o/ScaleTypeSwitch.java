package o;

/** Whether a touch on the camera's view finder may change its scale type. */
public final class ScaleTypeSwitch {
    /** Set while the scale type must stay as it is. */
    public static volatile boolean locked;

    private ScaleTypeSwitch() {
    }

    public static boolean isLocked() {
        return locked;
    }
}
