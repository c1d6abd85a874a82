package app;

/** SummaryView.Callback: role of app.SummaryFormatter. */
public final class SummaryView {
  public interface Callback { }
}
