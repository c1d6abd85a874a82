package o;

/**
 * A camera quirk that CameraQuirks registers when it holds. The first commit lists no hardware it
 * holds for, so it holds on no device.
 */
public final class HardwareQuirk implements Quirk {
    public static boolean needsWorkaround() {
        return false;
    }
}
