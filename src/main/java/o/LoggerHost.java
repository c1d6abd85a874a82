package o;

/** LoggerHost.Loggable: role of o.ReportHeaderWriter. */
public final class LoggerHost {
  public interface Loggable { }
}
