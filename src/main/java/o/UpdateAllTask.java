/*
 * TaskRunner job that passes every entry of the Bitmap2Bytes flowControl, with the value 1, to its
 * backgroundColor's update, then returns null.
 */
package o;

final class UpdateAllTask implements TaskRunner.Job {
    private final Bitmap2Bytes bytes;

    @Override // o.TaskRunner.Job
    public final Object execute() {
        for (Entry entry : this.bytes.flowControl.entries()) {
            this.bytes.backgroundColor.update(entry, 1);
        }
        return null;
    }

    UpdateAllTask(Bitmap2Bytes bitmap2Bytes) {
        this.bytes = bitmap2Bytes;
    }
}
