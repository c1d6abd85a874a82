package app;

/** The panel of report actions that app.SchedulePicker serves: it marks the action whose report is open (-1: none). */
public class ActionPanel {
    int active = -1;

    public void setActive(int viewId) {
        active = viewId;
    }

    /** Takes the action ids of the panel. */
    public interface Listener {
        void onAction(int viewId);
    }
}
