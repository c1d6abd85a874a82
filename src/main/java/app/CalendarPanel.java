package app;

/** The date panel of the report actions (app.SchedulePicker listens to it). */
public final class CalendarPanel {
    private CalendarPanel() {
    }

    /** Hears the date panel; no member is called. */
    public interface Listener {
    }
}
