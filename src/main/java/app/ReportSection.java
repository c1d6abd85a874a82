package app;

/** A section of the text document (app.TextDocumentBuilder): the lines written to it. */
public class ReportSection extends ReportBase {
  public static class Line extends ReportBase.Row { }
}
