package app;

/**
 * The state base of the report document builder's pieces (app.ReportWriter, ReportBuilder, TableHtmlBuilder,
 * SummaryFormatter, TextDocumentBuilder, o.ReportHeaderWriter): the hidden-string pass-throughs they share.
 */
public abstract class ReportBase {
}
