package o;

/**
 * A screen's request: its task is a load of the screen's by id, which the screen makes (onCreateLoader)
 * and takes the rows of (onLoadFinished), through o.RequestLauncher.
 */
public final class Request {
    private final Client client;
    private final Object owner;
    private Task task;

    Request(Client client, Object owner) {
        this.client = client;
        this.owner = owner;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void execute() {
        if (task != null && task.listener instanceof DataLoaderManager.Callbacks) {
            new RequestLauncher().launch(task.id, null, (DataLoaderManager.Callbacks) task.listener);
        }
    }

    /** The load of that id for the listener. */
    public static final class Task {
        final int id;
        final Object listener;

        public Task(int id, Object listener) {
            this.id = id;
            this.listener = listener;
        }
    }
}
