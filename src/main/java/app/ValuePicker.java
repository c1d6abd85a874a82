package app;

/** ValuePicker.Listener: a role of the report screen app.SalesReportQueries; the screen's code calls no member of it. */
public final class ValuePicker {
    private ValuePicker() {
    }

    public interface Listener {
    }
}
