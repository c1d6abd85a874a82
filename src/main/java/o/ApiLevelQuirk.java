package o;

/**
 * A camera quirk that CameraQuirks registers when it holds. The first commit lists no api level it
 * holds for, so it holds on no device.
 */
public final class ApiLevelQuirk implements Quirk {
    public static boolean needsWorkaround() {
        return false;
    }
}
