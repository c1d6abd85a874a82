package app;

/**
 * A step that the remote-service manager runs on its own thread.
 */
abstract class RemoteTask implements Runnable {
    abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
