package app;

public class ResourcesHolder {
  public interface Listener { }
  public interface Callback { }
}
