package o;

/** The state a Conductor wraps. */
public interface ConductorState {
}
