package o;

/**
 * The late pop of o.StateRestoreTask: when the activity's state was saved, the back stack is popped
 * once the manager may run transactions again.
 */
final class DelayedExit implements Runnable {
    private final BaseActivity activity;

    DelayedExit(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScreenFragmentManager manager = AppUtils.getFragmentManager(activity.getCurrentContext());
        if (manager != null && !manager.stateSaved && !manager.stopped) {
            manager.RemoteActionCompatParcelizer(manager.new addOnContextAvailableListener(null, -1, 0), false);
        }
    }
}
