package o;

/** The query under the name the item-update task uses: its table is "source", its filter "where". */
public class QueryBuilder<T> extends CloudQuery<T> {
    public TableSource<T> source;
    public final QueryFilter where = filter;

    @Override
    CloudTable<T> target() {
        return source != null ? source : table;
    }
}
