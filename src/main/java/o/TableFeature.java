package o;

/** What a o.DataTable is used as (Azure's table features); the first commit names the typed table. */
public enum TableFeature {
    TypedTable,
    JsonTable,
}
