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

    /** The arguments this fragment was made with. */
    public android.os.Bundle onActivityResult() {
        return getArguments();
    }

    /** Gives a new fragment its arguments before it is added. */
    public void getActivityResultRegistry(android.os.Bundle arguments) {
        setArguments(arguments);
    }

    @Override
    public void onResume() {
        super.onResume();
        onPanelClosed();
    }

    /** Runs each time the fragment resumes. */
    public void onPanelClosed() {
    }

    /** The fragment manager that this fragment's back stack goes through. */
    public verifyAgainstFingerprint reportFullyDrawn() {
        return AlertController$RecycleListView();
    }
}
