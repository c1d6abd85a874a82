package o;

/** The table under the name the sales-rule tasks build over their Database. */
public class Table<T> extends CloudTable<T> {
    public Table(String name, Database database, Class<T> type) {
        super(name, database, type);
    }
}
