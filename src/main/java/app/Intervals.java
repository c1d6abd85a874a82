package app;

/** Intervals.Callback: role of app.ReportWriter. */
public final class Intervals {
  public interface Callback { }
}
