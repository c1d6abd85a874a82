package o;

/** The settings that a device's StateFlags are loaded from. */
public class DeviceSettings {
    /** The card transaction running on a pin pad, which a busy dialog may cancel. */
    public interface Transaction {
        void cancel(android.content.Context context);
    }

    /** The kind of pin pad in use (setting preferencePinPadType: 1, 4, 64, 128 and 256 are external pin pads). */
    public static int kind;
    /** The card transaction running now, or null. */
    public static Transaction container;

    /** The device's index in the cloud's devices table (o.DeviceVerifyTask). */
    public static int deviceIndex;
    private static Boolean useTemporary = Boolean.FALSE;
    private static boolean temporaryMode24;
    private static boolean temporaryMode6;

    public static void setDeviceIndex(int index) {
        deviceIndex = index;
    }

    public static void setUseTemporary(Boolean value) {
        useTemporary = value;
    }

    public static Boolean getUseTemporary() {
        return useTemporary;
    }

    public static void setTemporaryMode24(boolean value) {
        temporaryMode24 = value;
    }

    public static void setTemporaryMode6(boolean value) {
        temporaryMode6 = value;
    }

    /** Forgets the device's cloud state (a blocked or unknown device). */
    public static void reset() {
        deviceIndex = 0;
        useTemporary = Boolean.FALSE;
        temporaryMode24 = false;
        temporaryMode6 = false;
    }

    /** A temporary device pulls the catalog anew after the check. */
    public static boolean isRefreshRequired() {
        return Boolean.TRUE.equals(useTemporary) || temporaryMode24 || temporaryMode6;
    }

    public static boolean isSyncEnabled() {
        return Session.isSyncEnabled();
    }

    public static boolean isPrimarySyncEnabled() {
        return Session.flag("prefSyncPrimary");
    }

    public static boolean isSecondarySyncEnabled() {
        return Session.flag("prefSyncSecondary");
    }
}
