package o;

/** A table of the local store that the cloud keeps too: its name and the model of its rows. */
public class CloudTable<T> {
    final String name;
    final DatabaseHelper database;
    final Class<T> type;

    public CloudTable(String name, DatabaseHelper database, Class<T> type) {
        this.name = name;
        this.database = database;
        this.type = type;
    }
}
