/*
 * Wraps a DeviceException, copying its message, cause and details, and attaches a VersionInfo.
 */
package o;

public class HardwareScanException extends DeviceException {

    public VersionInfo version;

    public HardwareScanException(DeviceException e, VersionInfo version) {
        super(e.getMessage(), e.getCause(), e.details);

        this.version = version;
    }

}
