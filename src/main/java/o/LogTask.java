package o;

/**
 * An error or warning line of o.AppLogger, run on the measurement scheduler: it keeps the line, its values
 * redacted, in the core's store.
 */
final class LogTask implements Runnable {
    private final AppLogger logger;
    private final int level;
    private final String message;
    private final Object arg1;
    private final Object arg2;
    private final Object arg3;

    LogTask(AppLogger logger, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        logger.onCreate().recordError(level + ":" + AppLogger.formatMessage(true, message, arg1, arg2, arg3));
    }
}
