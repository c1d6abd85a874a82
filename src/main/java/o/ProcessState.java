package o;

/**
 * The state of the EMV plug-in's EMV process.
 */
public enum ProcessState {
  IDLE
}
