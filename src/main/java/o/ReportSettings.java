package o;

public class ReportSettings {
  public interface Named { }
}
