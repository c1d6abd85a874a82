package o;

/** Closes a dialog that is still shown when its time (InputDialog.timeoutMs) is up. */
final class TimeoutTask implements Runnable {
    private final ShowDialogTask task;

    TimeoutTask(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.owner.isDialogShowing()) {
            task.owner.dismissSafely();
        }
    }
}
