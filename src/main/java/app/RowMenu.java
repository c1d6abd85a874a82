package app;

/** RowMenu.Listener: a role of the report page app.SalesReport; the page's code calls no member of it. */
public final class RowMenu {
    private RowMenu() {
    }

    public interface Listener {
    }
}
