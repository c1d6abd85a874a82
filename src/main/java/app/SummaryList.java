package app;

public class SummaryList {
  public interface Listener { }
  public interface Callback { }
}
