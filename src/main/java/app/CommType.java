package app;

/**
 * How the payment bridge reaches its terminal: over Bluetooth, USB, a PAX terminal over USB, or the
 * payment kernel of the terminal the app runs on (integrated, by vendor).
 */
public enum CommType {
  BT,
  USB,
  PAX,
  INTEGRATED_PAX,
  INTEGRATED_WIZ,
  INTEGRATED_LANDI,
  INTEGRATED_UROVO
}
