package o;

/** The query under the name the refresh task uses: its filter is "where". */
public class TableQuery<T> extends CloudQuery<T> {
    public final QueryFilter where = filter;
}
