package o;

/** Switches read through ServiceGate's static checks. */
public interface TerminalState {
    boolean isActive();
}
