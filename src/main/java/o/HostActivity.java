package o;

/** The activity that hosts the app's fragments and dialogs (getHostActivity() of a fragment). */
public class HostActivity extends BaseActivity {
}
