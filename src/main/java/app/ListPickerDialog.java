package app;

/** ListPickerDialog.Listener: a role of the report page app.InvoiceReportFragment; the page's code calls no member of it. */
public final class ListPickerDialog {
    private ListPickerDialog() {
    }

    public interface Listener {
    }
}
