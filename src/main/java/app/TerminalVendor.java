package app;

/**
 * The maker of the terminal that the app runs on, for the integrated bridge.
 */
public enum TerminalVendor {
  PAX,
  WIZ,
  LANDI,
  UROVO
}
