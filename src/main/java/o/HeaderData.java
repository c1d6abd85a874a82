package o;

public class HeaderData {
  public interface Named { }
}
