package o;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over a table of the offline store (Azure Mobile Apps' MobileServiceQuery, as o.IncrementalPullStrategy
 * and o.PullStrategy use it): the table, the conditions its rows must meet, the sort order, the rows to
 * skip and the caller's own parameters. o.Sle4442DevException is another, simpler query.
 */
public final class OfflineQuery {
    private java.lang.String name;
    private Esle4442DevException table;
    final List<Condition> conditions = new ArrayList<>();
    final List<java.lang.String> orderFields = new ArrayList<>();
    final List<QueryOrder> orders = new ArrayList<>();
    private final List<java.lang.String> parameters = new ArrayList<>();
    int skip = -1;

    OfflineQuery(java.lang.String name) {
        this.name = name;
    }

    /** The table's name. */
    public java.lang.String getName() {
        return table != null ? table.name : name;
    }

    /** The table the query reads (setTable). */
    public void setReader(Esle4442DevException table) {
        this.table = table;
    }

    /** The rows to skip; -1 for none. */
    public void setState(int skip) {
        this.skip = skip;
    }

    public void resetSelection() {
        conditions.clear();
    }

    public void resetSortOrder() {
        orderFields.clear();
        orders.clear();
    }

    public void resetPaging() {
        skip = -1;
    }

    /** The conditions, or null when the query has none. */
    public List<Condition> getSelection() {
        return conditions.isEmpty() ? null : conditions;
    }

    public List<java.lang.String> getParameters() {
        return parameters;
    }

    public OfflineQuery orderBy(java.lang.String field, QueryOrder order) {
        orderFields.add(field);
        orders.add(order);
        return this;
    }

    /** A query whose rows meet this query's conditions and the other's. */
    public OfflineQuery and(OfflineQuery other) {
        OfflineQuery both = copy();
        both.conditions.addAll(other.conditions);
        return both;
    }

    public OfflineQuery copy() {
        OfflineQuery copy = new OfflineQuery(name);
        copy.table = table;
        copy.conditions.addAll(conditions);
        copy.orderFields.addAll(orderFields);
        copy.orders.addAll(orders);
        copy.parameters.addAll(parameters);
        copy.skip = skip;
        return copy;
    }

    /** One condition on a member of a row: equal to a text, or a date after a given one. */
    static final class Condition {
        final java.lang.String field;
        final java.lang.String value;
        final boolean after;

        Condition(java.lang.String field, java.lang.String value, boolean after) {
            this.field = field;
            this.value = value;
            this.after = after;
        }

        boolean matches(JsonObjectValue row) {
            JsonValue member = row.read.get(field);
            if (!(member instanceof JsonValue.Primitive)) {
                return false;
            }
            // dates are kept as ISO-8601 UTC texts, which sort as they compare
            java.lang.String text = member.asString();
            return after ? text.compareTo(value) > 0 : text.equals(value);
        }
    }

    /** A member being given its condition (QueryOperations.from(..).where(field), QueryOperations.column(field)). */
    public static final class Field {
        private final OfflineQuery query;
        private final java.lang.String field;

        Field(OfflineQuery query, java.lang.String field) {
            this.query = query;
            this.field = field;
        }

        public OfflineQuery isEqualTo(java.lang.String value) {
            query.conditions.add(new Condition(field, value, false));
            return query;
        }

        public OfflineQuery isAfter(EPukDevException date) {
            query.conditions.add(new Condition(field, date.toString(), true));
            return query;
        }
    }

    /** The query of a table, being given its conditions. */
    public OfflineQuery.Field where(java.lang.String field) {
        return new Field(this, field);
    }
}
