/*
 * Fixed set of seven device kinds, with no fields or behavior.
 */
package app;

public enum DeviceType {
    USB,
    BT,
    PAX,
    INTEGRATED_PAX,
    INTEGRATED_WIZ,
    INTEGRATED_LANDI,
    INTEGRATED_UROVO
}
