package o;

/**
 * The state of the EMV plug-in's card reader's mode.
 */
public enum ReaderMode {
  IDLE
}
