package o;

/** The EMV plug-in's PIN pad state as the plug-in starts it. */
public enum PinPadState {
  IDLE
}
