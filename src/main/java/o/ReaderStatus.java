package o;

/**
 * The state of the EMV plug-in's card reader.
 */
public enum ReaderStatus {
  IDLE
}
