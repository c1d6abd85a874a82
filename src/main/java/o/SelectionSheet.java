package o;

/** SelectionSheet.Listener: a role of the report page o.InvoicesListFragment; the page's code calls no member of it. */
public final class SelectionSheet {
    private SelectionSheet() {
    }

    public interface Listener {
    }
}
