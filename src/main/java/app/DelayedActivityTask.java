package app;

/** The delayed action of app.DelayedActivityCallback, on the main thread: the sale screen takes scans again. */
final class DelayedActivityTask implements Runnable {
    private final ScannerActivity activity;

    DelayedActivityTask(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScannerActivity.endDelayedAction(activity);
    }
}
