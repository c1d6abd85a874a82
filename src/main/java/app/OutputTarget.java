package app;

/** OutputTarget.Writer: role of app.TextDocumentBuilder. */
public final class OutputTarget {
  public interface Writer { }
}
