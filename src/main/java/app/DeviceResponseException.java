package app;

/** A device's response that can't be read (app.CameraMetering.JsonResponseParser). */
public class DeviceResponseException extends Exception {
    public DeviceResponseException(String message) {
        super(message);
    }
}
