package app;

/** One line of a report that app.ReportScreen shows. */
public final class ReportLine {
}
