package o;

/**
 * A measurement task that its components (o.AppComponents) run later; told when it has stayed queued
 * too long (o.TaskQueueEntry). Not the failure callback o.TaskCallback.
 */
abstract class QueuedTaskCallback {
    final AppComponents components;

    QueuedTaskCallback(AppComponents components) {
        this.components = components;
    }

    abstract void onTaskQueued();
}
