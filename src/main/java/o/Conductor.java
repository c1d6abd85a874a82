package o;

/** Wraps a state in extra handling and describes itself (NoConductor adds nothing). */
public abstract class Conductor {
    public abstract ConductorState wrap(ConductorState state);

    public abstract java.lang.String describe(boolean verbose);
}
