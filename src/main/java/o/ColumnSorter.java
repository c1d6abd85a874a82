package o;

/** ColumnSorter.Listener: a role of the report page o.ConsumerSalesListFragment; the page's code calls no member of it. */
public final class ColumnSorter {
    private ColumnSorter() {
    }

    public interface Listener {
    }
}
