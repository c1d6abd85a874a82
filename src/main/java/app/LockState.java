package app;

/** A SIM's lock state. */
public enum LockState {
    UNLOCKED
}
