package o;

/** The cloud client under the name the refresh task gets it by; its tables are TableReferences. */
public class SyncContext extends CloudClient {
    public SyncContext(SyncClient client, DatabaseHelper database) {
        super(client, database);
    }

    @Override
    public <T> TableReference<T> getTable(String name, Class<T> type) {
        return new TableReference<>(name, database, type);
    }
}
