/*
 * Final subtype that passes the wrapped exception and version straight through.
 */
package o;

public final class HardwareScanFailure extends HardwareScanException {

    public HardwareScanFailure(DeviceException e, VersionInfo version) {
        super(e, version);
    }
}
