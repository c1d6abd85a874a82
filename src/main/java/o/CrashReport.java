package o;

/** A crash report, as o.CrashlyticsReportWithSessionId carries it with its session's id. */
public abstract class CrashReport {
}
