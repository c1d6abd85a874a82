/*
 * Extends UsbDeviceBase, so UsbIoThread reaches closeHandle through it, and declares a three-value
 * Mode enum.
 */
package app;

public final class UsbDeviceModes extends UsbDeviceBase {
    static {
        new Marker();
    }

    public UsbDeviceModes() {
        Mode mode = Mode.HX;
    }

    enum Mode {
        type_0,
        type_1,
        HX
    }
}
