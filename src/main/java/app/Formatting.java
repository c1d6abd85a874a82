package app;

/** Formatting.Callback: role of app.TextDocumentBuilder. */
public final class Formatting {
  public interface Callback { }
}
