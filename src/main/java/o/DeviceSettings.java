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
}
