package o;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One table as the sync service works it: changes go to the local store at once and are queued for
 * the next push; pull brings the cloud's rows into the store; query reads the store.
 */
public class SyncTable<T> {
    private final CloudClient cloud;
    final String name;
    final Class<T> type;

    public SyncTable(CloudClient cloud, String name, Class<T> type) {
        this.cloud = cloud;
        this.name = name;
        this.type = type;
    }

    public SyncFuture<T> insert(final T row) {
        return write(row, "insert");
    }

    public SyncFuture<T> update(final T row) {
        return write(row, "update");
    }

    /** update under the name the item-update task calls. */
    public SyncFuture<T> putRecordDataBuilder(T row) {
        return update(row);
    }

    private SyncFuture<T> write(final T row, final String op) {
        return SyncFuture.run(cloud.executor, new Callable<T>() {
            @Override
            public T call() {
                String id = DatabaseHelper.ensureId(row);
                cloud.database.upsert(name, DatabaseHelper.toValues(row));
                cloud.database.queueOperation(name, id, op);
                return row;
            }
        });
    }

    /** Deletes a row, given by its id or as a model. */
    public SyncFuture<Void> delete(final Object rowOrId) {
        return SyncFuture.run(cloud.executor, new Callable<Void>() {
            @Override
            public Void call() {
                String id = rowOrId instanceof String ? (String) rowOrId : DatabaseHelper.ensureId(rowOrId);
                cloud.database.delete(name, "id = ?", new String[]{id});
                cloud.database.queueOperation(name, id, "delete");
                return null;
            }
        });
    }

    /** The stored rows that pass the query. */
    public SyncFuture<QueryResult<T>> query(final CloudQuery<?> query) {
        return SyncFuture.run(cloud.executor, new Callable<QueryResult<T>>() {
            @Override
            public QueryResult<T> call() {
                CloudTable<?> table = query.target();
                Class<?> model = table != null ? table.type : type;
                QueryResult<T> result = new QueryResult<>();
                @SuppressWarnings("unchecked")
                List<T> rows = (List<T>) cloud.database.select(table != null ? table.name : name, model,
                        query.filter.selection(), query.filter.selectionArgs(), null);
                result.addAll(rows);
                return result;
            }
        });
    }

    /** Pushes the pending changes, then stores the cloud's rows that pass the query. */
    public SyncFuture<Integer> pull(final CloudQuery<?> query, String queryId) {
        return SyncFuture.run(cloud.executor, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                cloud.client.push();
                CloudTable<?> table = query.target();
                return cloud.client.pull(table != null ? table.name : name, query.filter);
            }
        });
    }
}
