package o;

/** The settings that a device's StateFlags are loaded from. */
public class DeviceSettings {
}
