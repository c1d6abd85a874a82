package o;

/** A query over a mobile service table (o.TypedDataTable.query(); o.TableQuery is the local store's). */
public class DataTableQuery<E> {
    public DataTable table;
}
