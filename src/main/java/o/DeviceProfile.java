package o;

/** Marker of device-specific settings holders (DeviceQuirks). */
public interface DeviceProfile {
}
