package o;

/** The period picker of the report pages. */
public final class IntervalPicker {
    private IntervalPicker() {
    }

    /** A report page that a period is picked for. */
    public interface Listener {
    }
}
