package o;

import android.hardware.usb.UsbDevice;

/** Holds the printer port type that o.RemoteActionCompatParcelizer (the USB printer port) implements. */
public final class PrinterPortTypes {
    private PrinterPortTypes() {
    }

    /** A printer port: open on a device, close, write bytes (all or the first n), read what the printer sends back. */
    public interface RemoteActionCompatParcelizer {
        boolean RemoteActionCompatParcelizer(UsbDevice usbDevice);

        boolean IconCompatParcelizer();

        int write(byte[] bytes);

        int _access$001(byte[] data, int dataLength);

        byte[] RemoteActionCompatParcelizer(int length);
    }
}
