package app;

/** A role of the report page app.SalesReport; the page's code calls no member of it. */
public interface ReportHost {
}
