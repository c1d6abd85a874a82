/*
 * Ignores which choice was picked and initializes the stored task through PendingTask.initialize
 * for any selection.
 */
package o;

public final class TaskInitListener implements ChoiceDialog.OnChoiceListener {
    private PendingTask task;

    public TaskInitListener(final PendingTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onChoice(final int which) {
        PendingTask.initialize(task);
    }
}
