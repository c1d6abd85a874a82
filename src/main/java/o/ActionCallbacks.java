package o;

/** The callbacks of a screen's actions. */
public final class ActionCallbacks {

    private ActionCallbacks() {
    }

    /** A screen that hears of its actions (o.InvoiceFragment, o.ReportGenerator). */
    public interface Listener {
    }
}
