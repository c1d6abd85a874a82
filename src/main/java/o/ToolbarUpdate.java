package o;

/** An update that a ToolbarHost applies (o.ListDispatcher.SetupTask); no member is called. */
public interface ToolbarUpdate {
}
