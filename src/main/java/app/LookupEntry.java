package app;

public class LookupEntry {
  public interface Listener { }
  public interface Callback { }
}
