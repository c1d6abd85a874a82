package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cloud client over the local store: hands out the tables and runs their calls in the
 * background.
 */
public class CloudClient {
    public final SyncClient client;
    final DatabaseHelper database;
    final ExecutorService executor = Executors.newCachedThreadPool();

    public CloudClient(SyncClient client, DatabaseHelper database) {
        this.client = client;
        this.database = database;
    }

    public <T> CloudTable<T> getTable(String name, Class<T> type) {
        return new CloudTable<>(name, database, type);
    }
}
