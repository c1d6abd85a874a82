package app;

/** DateFilter.Listener: a role of the report page app.SalesReport; the page's code calls no member of it. */
public final class DateFilter {
    private DateFilter() {
    }

    public interface Listener {
    }
}
