package o;

/** ListPicker.Listener: a role of the report page o.InvoicesListFragment; the page's code calls no member of it. */
public final class ListPicker {
    private ListPicker() {
    }

    public interface Listener {
    }
}
