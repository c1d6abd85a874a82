package app;

/** A role of the report page app.InvoiceReportFragment; the page's code calls no member of it. */
public interface PrintCallback {
}
