package app;

public class ItemProvider {
  public interface Listener { }
  public interface Callback { }
}
