package app;

/** The document app.DocumentFragment shows: a message above it, and the device mode it is shown for. */
public final class DocumentInfo {
    /** Told of the document (a role of app.DocumentFragment; its code calls no member of it). */
    public interface Listener {
    }

    public String message;
    public boolean messageHidden;

    /** The device's mode flags (preferenceMCRMode); the low four bits are the mode. */
    public static int getDeviceType() {
        return DeviceInfo.getFlags();
    }
}
