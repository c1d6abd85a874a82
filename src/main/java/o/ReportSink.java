package o;

public class ReportSink {
  public interface Named { }
}
