package app;

/** SelectionDialog.Listener: a role of the report screen app.SalesReportQueries; the screen's code calls no member of it. */
public final class SelectionDialog {
    private SelectionDialog() {
    }

    public interface Listener {
    }
}
