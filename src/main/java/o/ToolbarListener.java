package o;

/** A listener that a ToolbarHost notifies (o.ListDispatcher.CallbackTask); no member is called. */
public interface ToolbarListener {
}
