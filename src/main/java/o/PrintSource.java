package o;

/** A role of the report pages (o.ConsumerSalesListFragment); the pages' code calls no member of it. */
public interface PrintSource {
}
