package app;

/** Printable.Output: role of app.ReportBuilder. */
public final class Printable {
  public interface Output { }
}
