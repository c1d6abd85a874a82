package o;

import java.util.concurrent.Executor;

/** The camera's executors (CameraX's CameraXExecutors): only the direct one, which runs a task at once on the calling thread. */
public final class CameraExecutors {
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private CameraExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }
}
