package o;

/** A crash report with the id of the session it belongs to (o.CrashlyticsReportWithSessionId). */
public abstract class ReportWithSessionId {
    public abstract CrashReport report();

    public abstract String sessionId();
}
