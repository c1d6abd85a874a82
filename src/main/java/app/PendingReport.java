package app;

/** A report that waits to be shown until its screen is ready (app.ReportScreen). */
public final class PendingReport {
}
