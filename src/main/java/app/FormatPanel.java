package app;

/** The output format panel of the report actions (app.SchedulePicker listens to it). */
public final class FormatPanel {
    private FormatPanel() {
    }

    /** Hears the format panel; no member is called. */
    public interface Listener {
    }
}
