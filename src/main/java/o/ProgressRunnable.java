/*
 * Defers one progress report: when run, it passes the stored update's title, value (as a string),
 * message and code to the reporter as a QUANTITY, with "0.0" and false fixed.
 */
package o;

public final class ProgressRunnable
implements Runnable {
    private ProgressReporter update;
    private ProgressUpdate progress;

    public ProgressRunnable(ProgressReporter reporter, ProgressUpdate progress) {
        this.update = reporter;
        this.progress = progress;
    }

    @Override
    public final void run() {
        this.update.report(this.progress.title, "0.0", java.lang.String.valueOf(this.progress.value), this.progress.message, false, ReportConstants.Type.QUANTITY, this.progress.code);
    }
}
