package app;

/** TouchHelper.Writer: role of app.ReportWriter. */
public final class TouchHelper {
  public interface Writer { }
}
