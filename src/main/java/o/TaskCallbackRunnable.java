package o;

/** Hands a failed task's exception to the listener's callback, unless the callback was cleared. */
final class TaskCallbackRunnable implements Runnable {
    private final PendingTaskListener<?> listener;
    private final PendingTask<?> task;

    TaskCallbackRunnable(PendingTaskListener<?> listener, PendingTask<?> task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (listener.lock) {
            if (listener.key != null) {
                listener.key.onFailure(task.getException());
            }
        }
    }
}
