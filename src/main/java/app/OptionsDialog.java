package app;

/** OptionsDialog.Listener: a role of the report screen app.SalesReportQueries; the screen's code calls no member of it. */
public final class OptionsDialog {
    private OptionsDialog() {
    }

    public interface Listener {
    }
}
