package app;

public class SummaryData {
  public interface Listener { }
  public interface Callback { }
}
