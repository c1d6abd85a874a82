package o;

/** The EMV plug-in's kernel state as the plug-in starts it. */
public enum KernelState {
  IDLE
}
