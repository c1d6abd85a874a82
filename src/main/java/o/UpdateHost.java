package o;

/** The lifecycle-aware update manager o.UpdateResultHandler works for: its update manager, and the install states it is told of. */
public class UpdateHost implements InstallStateListener {
    public AppUpdateManager appUpdateManager;
}
