package o;

/** The callbacks of a screen's selections. */
public final class SelectionCallbacks {
    private SelectionCallbacks() {
    }

    /** A screen that hears of its selections (a role of o.ReportGenerator; it calls no member of it). */
    public interface Listener {
    }
}
