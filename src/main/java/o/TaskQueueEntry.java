/*
 * A queued-task callback for the measurement host whose only added behaviour is logging a warning
 * when its queued-task hook fires.
 */
package o;

final class TaskQueueEntry extends QueuedTaskCallback {
    private final AppMeasurementHost host;

    TaskQueueEntry(final AppMeasurementHost host, final AppComponents context) {
        super(context);
        this.host = host;
    }

    @Override
    public final void onTaskQueued() {
        host.getLogger().getWarningLogger().log("Tasks have been queued for a long time");
    }
}
