package o;

/** The activity that hosts the app's fragments and dialogs (getHostActivity() of a fragment). */
public class HostActivity extends BaseActivity {

    /** Goes on with the app's startup once its first step is done (StartupStepListener); a host with more steps overrides it. */
    public void continueStartup() {
    }
}
