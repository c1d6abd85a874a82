/*
 * Prompt callback that passes every cancel to RecreateTask.handleResult for the held task,
 * whatever code it comes with.
 */
package o;

public final class RecreateTaskCallback implements PromptDialog.Callback {
    private RecreateTask task;

    public RecreateTaskCallback(RecreateTask getecrtestflag) {
        this.task = getecrtestflag;
    }

    @Override
    public final void onCancel(int what) {
        RecreateTask.handleResult(task);
    }
}
