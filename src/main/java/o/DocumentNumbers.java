package o;

public class DocumentNumbers {
  public interface Named { }
}
