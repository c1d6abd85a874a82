package o;

/**
 * Sends every source entry to target with the value 1.
 */
final class UpdateAllTask implements TaskRunner.Task {
    private final Bitmap2Bytes bytes;

    @Override // app.TaskRunner.Task
    public final Object execute() {
        for (Entry entry : this.bytes.source.entries()) {
            this.bytes.target.update(entry, 1);
        }
        // The task has no result to return.
        return null;
    }

    UpdateAllTask(Bitmap2Bytes bitmap2Bytes) {
        this.bytes = bitmap2Bytes;
    }
}
