package o;

/** The mobile service table of JSON rows that a o.TypedDataTable hands its work to. */
public class JsonDataTable extends DataTable {
    public JsonDataTable(java.lang.String name, OfflineTableClient client) {
        super(name, client);
        features.add(TableFeature.JsonTable);
    }
}
