package o;

/** Tasks run on an o.ExecutorHost's executor. */
public final class HostTasks {
    private HostTasks() {
    }

    /** Runs the host's update for one completer. */
    public static final class CompleterTask implements Runnable {
        private final ExecutorHost host;
        private final FutureAdapter.Completer completer;

        public CompleterTask(ExecutorHost host, FutureAdapter.Completer completer) {
            this.host = host;
            this.completer = completer;
        }

        @Override
        public void run() {
            host.update(completer);
        }
    }
}
