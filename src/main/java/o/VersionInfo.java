package o;

/** The version that o.HardwareScanException carries beside the device's failure. */
public class VersionInfo {
}
