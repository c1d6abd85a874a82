package o;

/** The query under the name the sales-rule tasks use: its filter is "where". */
public class Query<T> extends CloudQuery<T> {
    public final QueryFilter where = filter;

    /** The table the query runs over (o.DeviceVerifyTask). */
    public SyncTable dataSource;

    /** The rows of dataSource that pass the query. */
    public SyncFuture execute() {
        return dataSource.query(this);
    }
}
