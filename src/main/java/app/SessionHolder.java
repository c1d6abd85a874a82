package app;

public class SessionHolder {
  public interface Listener { }
  public interface Callback { }
}
