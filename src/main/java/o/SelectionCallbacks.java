package o;

/** SelectionCallbacks.Listener: role of o.ReportGenerator. */
public final class SelectionCallbacks {
  public interface Listener { }
}
