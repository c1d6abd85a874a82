package app;

public class Report {
  public interface Listener { }
  public interface Callback { }
}
