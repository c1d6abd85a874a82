package o;

public class DisplayText {
  public interface Named { }
}
