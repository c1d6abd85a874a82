package app;

public class ReportSection {
  public interface Listener { }
  public interface Callback { }
}
