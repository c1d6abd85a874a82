package o;

/** The EMV plug-in's reader state as the plug-in starts it. */
public enum ReaderState {
  IDLE
}
