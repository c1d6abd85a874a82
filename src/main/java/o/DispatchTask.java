package o;

/**
 * The send task of a o.CallbackRunnable.Config: makes the config's url from its first host and tells
 * the listener; a config with no host fails.
 */
final class DispatchTask implements Runnable {
    private final CallbackRunnable.Config config;

    DispatchTask(CallbackRunnable.Config config) {
        this.config = config;
    }

    @Override
    public void run() {
        CallbackRunnable.Listener listener = config.listener;
        if (listener == null) {
            return;
        }
        if (config.hosts == null || config.hosts.isEmpty()) {
            listener.onFailed();
            return;
        }
        listener.onLoaded((config.secure ? "https://" : "http://") + config.prefix + config.hosts.get(0) + config.suffix);
    }
}
