package o;

/** The text lines a report's table header is written to (o.ReportHeaderWriter). */
public class ReportSink extends app.ReportBase {
}
