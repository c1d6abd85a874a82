package app;

/** TableHeader.Listener: a role of the report page app.SalesReport; the page's code calls no member of it. */
public final class TableHeader {
    private TableHeader() {
    }

    public interface Listener {
    }
}
