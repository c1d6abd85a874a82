package app;

/** FilterDialog.Listener: a role of the report page app.InvoiceReportFragment; the page's code calls no member of it. */
public final class FilterDialog {
    private FilterDialog() {
    }

    public interface Listener {
    }
}
