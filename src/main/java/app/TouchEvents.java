package app;

/** TouchEvents.Listener: role of app.TableHtmlBuilder. */
public final class TouchEvents {
  public interface Listener { }
}
