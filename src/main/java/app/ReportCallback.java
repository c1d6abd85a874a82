package app;

/** A role of the report screen app.SalesReportQueries; the screen's code calls no member of it. */
public interface ReportCallback {
}
