package o;

/** What o.ListDispatcher's tasks run on: clear it, apply an update, tell a listener. */
public interface ToolbarHost {
    void clear();

    void apply(ToolbarUpdate update);

    void notifyListener(ToolbarListener listener);
}
