package o;

/** The table under the name the item-update task builds over its LocalDatabase. */
public class TableSource<T> extends CloudTable<T> {
    public TableSource(String name, LocalDatabase database, Class<T> type) {
        super(name, database, type);
    }
}
