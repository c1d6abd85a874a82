package o;

/** A report page that the report host drives (app.InvoiceReportFragment); the page's code calls no member of it. */
public interface ReportScreen {
}
