package o;

/** Registered with the update manager for the install states of an update (no member is called here). */
public interface InstallStateListener {
}
