package app;

/** The figures of the report's budget block that app.ReportWriter writes. */
public class Metrics {
  public interface Listener { }
}
