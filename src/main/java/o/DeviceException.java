package o;

/**
 * A device's failure: its message, its cause and the details the device gave
 * (o.HardwareScanException copies all three from the failure it reports).
 */
public class DeviceException extends Exception {

    public final Object details;

    public DeviceException(String message, Throwable cause, Object details) {
        super(message, cause);
        this.details = details;
    }
}
