package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conditions of a table query, joined by AND: each names a column, then the value it must be
 * equal to, at least (from) or at most (until). Values go to SQLite as parameters and to the cloud
 * as JSON.
 */
public class QueryFilter {
    private final List<String[]> conditions = new ArrayList<>();
    private String pendingField;

    public QueryFilter field(String name) {
        pendingField = name;
        return this;
    }

    public QueryFilter column(String name) {
        return field(name);
    }

    public QueryFilter equalTo(Object value) {
        return add("=", value);
    }

    public QueryFilter from(Date date) {
        return add(">=", date);
    }

    public QueryFilter until(Date date) {
        return add("<=", date);
    }

    public QueryFilter and() {
        return this;
    }

    private QueryFilter add(String op, Object value) {
        conditions.add(new String[]{pendingField, op, normalize(value)});
        pendingField = null;
        return this;
    }

    /** The text form a value takes in the store and on the wire. */
    static String normalize(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return DatabaseHelper.formatDate((Date) value);
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return value.toString();
    }

    /** The WHERE clause with ? for each value, or null when there is no condition. */
    String selection() {
        if (conditions.isEmpty()) {
            return null;
        }
        StringBuilder sql = new StringBuilder();
        for (String[] c : conditions) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append('"').append(c[0]).append('"').append(c[2] == null ? (c[1].equals("=") ? " IS NULL" : " IS NOT NULL") : " " + c[1] + " ?");
        }
        return sql.toString();
    }

    String[] selectionArgs() {
        List<String> args = new ArrayList<>();
        for (String[] c : conditions) {
            if (c[2] != null) {
                args.add(c[2]);
            }
        }
        return args.toArray(new String[0]);
    }

    JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (String[] c : conditions) {
            array.put(new JSONObject().put("field", c[0]).put("op", c[1]).put("value", c[2] == null ? JSONObject.NULL : c[2]));
        }
        return array;
    }
}
