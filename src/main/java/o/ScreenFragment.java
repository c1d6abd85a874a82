package o;

/** The fragment base under the name some screens extend; it is BaseFragment. */
public class ScreenFragment extends BaseFragment {

    /** The manager this fragment belongs to (getParentFragmentManager), with its parent fragment. */
    public ScreenFragmentManager AlertController$RecycleListView() {
        ScreenFragmentManager manager = new ScreenFragmentManager(getFragmentManager());
        if (getParentFragment() instanceof ScreenFragment) {
            manager.getSavedStateRegistry = (ScreenFragment) getParentFragment();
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

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _access$001_11(savedInstanceState);
    }

    /** Runs within onCreate, with the saved state. */
    public void _access$001_11(android.os.Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        addOnContextAvailableListener();
    }

    /** Runs within onStart. */
    public void addOnContextAvailableListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        read(requestCode, resultCode, data);
    }

    /** Runs within onActivityResult. */
    public void read(int requestCode, int resultCode, android.content.Intent data) {
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        RemoteActionCompatParcelizer(outState);
    }

    /** Runs within onSaveInstanceState. */
    public void RemoteActionCompatParcelizer(android.os.Bundle outState) {
    }

    @Override
    public void onStop() {
        super.onStop();
        addContentView();
    }

    /** Runs within onStop. */
    public void addContentView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onNightModeChanged();
    }

    /** Runs within onDestroy. */
    public void onNightModeChanged() {
    }

    @Override
    public void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        write(prefix, fd, writer, args);
    }

    /** Runs within dump. */
    public void write(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {
    }

    /** The fragment manager that this fragment's back stack goes through. */
    public ScreenFragmentManager reportFullyDrawn() {
        return AlertController$RecycleListView();
    }
}
