package app;

/** DatePickerFragment.Listener: a role of the report page app.InvoiceReportFragment; the page's code calls no member of it. */
public final class DatePickerFragment {
    private DatePickerFragment() {
    }

    public interface Listener {
    }
}
