package o;

/** A role of the report pages (o.ConsumerSalesListFragment); the pages' code calls no member of it. */
public interface Refreshable {
    /** The page shows its data anew (o.ReportDialogController: after a dialog stops). */
    default void refresh() {
    }
}
