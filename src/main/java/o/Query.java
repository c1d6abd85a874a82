package o;

/** The query under the name the sales-rule tasks use: its filter is "where". */
public class Query<T> extends CloudQuery<T> {
    public final QueryFilter where = filter;
}
