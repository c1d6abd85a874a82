package o;

/** Builds queries of the offline store (Azure Mobile Apps' QueryOperations). */
public final class QueryOperations {
    private QueryOperations() {
    }

    /** A query of the named table. */
    public static OfflineQuery from(java.lang.String table) {
        return new OfflineQuery(table);
    }

    /** A condition on the named member, of no table yet (to be joined with and()). */
    public static OfflineQuery.Field column(java.lang.String field) {
        return new OfflineQuery(null).where(field);
    }
}
