package o;

/** The table under the name the refresh task gets from its SyncContext. */
public class TableReference<T> extends CloudTable<T> {
    public TableReference(String name, DatabaseHelper database, Class<T> type) {
        super(name, database, type);
    }
}
