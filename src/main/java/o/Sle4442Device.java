package o;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** A JSON table of the mobile service client (o.CardActionHandler): updates an item on it. */
public final class Sle4442Device {
    private final String table;
    private final SleSession session;

    public Sle4442Device(String table, SleSession session) {
        this.table = table;
        this.session = session;
    }

    /** Updates the item (with the query parameters, none when null); the future holds the updated item. */
    public Future<CardResult> execute(final CardResult item, List parameters) {
        FutureTask<CardResult> task = new FutureTask<>(() -> session.update(table, item));
        task.run();
        return task;
    }
}
