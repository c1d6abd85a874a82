package o;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A JSON offline table (Azure's sync table shape): rows by their "id" member, kept on the device.
 * Its tasks (writeIZ$1...) run the calls on their own threads and complete a future.
 */
public final class writeIZ {
    final java.lang.String name;
    final getErrCodeFromBasement client;
    private final Map<java.lang.String, getBLEVersion> rows = new LinkedHashMap<>();

    public writeIZ(java.lang.String name, getErrCodeFromBasement client) {
        this.name = name;
        this.client = client;
    }

    /** The rows the query matches, as an array. */
    synchronized getIccReadSlotNum read(Sle4442DevException query) {
        getIccReadSlotNum.Array result = new getIccReadSlotNum.Array();
        for (getBLEVersion row : rows.values()) {
            if (query == null || query.matches(row)) {
                result.items.add(copy(row));
            }
        }
        return result;
    }

    /** The row with the id, or null. */
    synchronized getBLEVersion lookUp(java.lang.String id) {
        getBLEVersion row = rows.get(id);
        return row == null ? null : copy(row);
    }

    /** Adds the row (given an id when it has none); a row with the same id may not be there yet. */
    synchronized getBLEVersion insert(getBLEVersion item) {
        getBLEVersion row = copy(item);
        java.lang.String id = idOf(row);
        if (id == null) {
            id = UUID.randomUUID().toString();
            row.read.put("id", new getIccReadSlotNum.Primitive(id));
        } else if (rows.containsKey(id)) {
            throw new IllegalStateException("An item with the id " + id + " is already in the table " + name);
        }
        rows.put(id, row);
        return copy(row);
    }

    /** Replaces the row with the same id. */
    synchronized void update(getBLEVersion item) {
        java.lang.String id = idOf(item);
        if (id == null || !rows.containsKey(id)) {
            throw new IllegalArgumentException("No item with the id " + id + " in the table " + name);
        }
        rows.put(id, copy(item));
    }

    synchronized void delete(java.lang.String id) {
        rows.remove(id);
    }

    /**
     * Brings the remote table's rows that the query names into this table. The remote table is the
     * client's cloud, which the first commit does not hold: nothing is pulled.
     */
    void pull(Sle4442DevException query, java.lang.String queryId) {
    }

    private static java.lang.String idOf(getBLEVersion row) {
        getIccReadSlotNum id = row.read.get("id");
        return id instanceof getIccReadSlotNum.Primitive ? id.asString() : null;
    }

    private static getBLEVersion copy(getBLEVersion row) {
        getBLEVersion copy = new getBLEVersion();
        copy.read.putAll(row.read);
        return copy;
    }
}
