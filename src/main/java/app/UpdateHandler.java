package app;

/** UpdateHandler.Listener: role of app.SummaryFormatter. */
public final class UpdateHandler {
  public interface Listener { }
}
