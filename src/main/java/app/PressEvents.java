package app;

/** PressEvents.Listener: role of app.TableHtmlBuilder. */
public final class PressEvents {
  public interface Listener { }
}
