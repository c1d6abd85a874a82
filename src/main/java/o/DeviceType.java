/*
 * Enumerates five device types by name; the constants carry no data or behaviour.
 */
package o;

public enum DeviceType {
    Bluetooth,
    USB,
    VPosTouch,
    C9_COM1,
    C9_COM2
}
