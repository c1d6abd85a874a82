package app;

/** The repeating step button of the report actions (app.SchedulePicker listens to it). */
public final class RepeatButton {
    private RepeatButton() {
    }

    /** Hears the button; no member is called. */
    public interface Listener {
    }
}
