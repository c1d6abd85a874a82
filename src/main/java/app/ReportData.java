package app;

public class ReportData {
  public interface Listener { }
  public interface Callback { }
}
