package o;

/** The fragment base under the name some screens extend; it is BaseFragment. */
public class convertFormat extends BaseFragment {

    /** The manager this fragment belongs to (getParentFragmentManager), with its parent fragment. */
    public verifyAgainstFingerprint AlertController$RecycleListView() {
        verifyAgainstFingerprint manager = new verifyAgainstFingerprint(getFragmentManager());
        if (getParentFragment() instanceof convertFormat) {
            manager.getSavedStateRegistry = (convertFormat) getParentFragment();
        }
        return manager;
    }

    /** Starts an activity from this fragment. */
    public void read(android.content.Intent intent) {
        startActivity(intent);
    }
}
