package app;

public class Summary {
  public interface Listener { }
  public interface Callback { }
}
