package app;

/** A role of the report page app.ReportDataLoader; the page's code calls no member of it. */
public interface Interactive {
}
