package o;

public class ReportLine {
  public interface Named { }
}
