package o;

public class ValueSource {
  public interface Named { }
}
