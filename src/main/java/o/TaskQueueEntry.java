package o;

final class TaskQueueEntry extends TaskCallback {
    private final AppMeasurementHost host;

    TaskQueueEntry(final AppMeasurementHost host, final TaskContext context) {
        super(context);
        this.host = host;
    }

    @Override
    public final void onTaskQueued() {
        host.getLogger().getWarningLogger().log("Tasks have been queued for a long time");
    }
}
