package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor for the camera's file and disk work (CameraX's ioExecutor). */
public final class BackgroundExecutors {
    private static ExecutorService io;

    private BackgroundExecutors() {
    }

    public static synchronized Executor io() {
        if (io == null) {
            io = Executors.newCachedThreadPool();
        }
        return io;
    }
}
