package o;

/** The measurement's switches for the GA app id (GaAppIdAvailability). */
public interface GaFlags {
    boolean isGaAppIdEnabled();

    boolean isCompiled();
}
