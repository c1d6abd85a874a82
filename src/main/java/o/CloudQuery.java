package o;

/** A query over one table: the table and the filter its rows must pass. */
public class CloudQuery<T> {
    public CloudTable<T> table;
    public final QueryFilter filter = new QueryFilter();

    CloudTable<T> target() {
        return table;
    }
}
