package app;

public class HeaderSettings {
  public interface Listener { }
  public interface Callback { }
}
