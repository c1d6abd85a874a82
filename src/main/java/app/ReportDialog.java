package app;

/** The dialog a report screen opens. */
public final class ReportDialog {
    private ReportDialog() {
    }

    /** Told of the report dialog (a role of app.ReportScreen; it calls no member of it). */
    public interface Listener {
    }
}
