package o;

/** SearchField.Listener: a role of the report page o.ConsumerSalesListFragment; the page's code calls no member of it. */
public final class SearchField {
    private SearchField() {
    }

    public interface Listener {
    }
}
