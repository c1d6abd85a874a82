/*
 * Wraps a JSON-level table with element-class typing. Queries built here point back at this table,
 * and the element class is kept so results can be parsed into objects, as the callback class does.
 * System properties are derived from the element class at construction and kept in step between
 * this table and its JsonDataTable delegate, and reads are served by the delegate. decodeString
 * rebuilds strings from a packed char table under a shared lock.
 */
package o;

import java.util.EnumSet;
import java.util.List;

public final class TypedDataTable<E> extends DataTable {
    static int seedA = 1;
    static int seedB = 0;
    /**
     * Untyped counterpart that shares this table's name and client.
     */
    public JsonDataTable delegate;
    Class<E> elementClass;
    private static char[] table = new char[0];

    public TypedDataTable(java.lang.String name, OfflineTableClient client, Class<E> elementClass) {
        super(name, client);
        try {
            features.add(TableFeature.TypedTable);
            this.delegate = new JsonDataTable(name, client);
            // Replaces the delegate's feature set with TypedTable alone, while this table adds
            // TypedTable to its existing features.
            this.delegate.features = EnumSet.of(TableFeature.TypedTable);
            this.elementClass = elementClass;
            // Both tables start with the property set derived from the element class. Later
            // changes must go through setSystemProperties, which updates both.
            this.systemProperties = systemPropertiesFor(elementClass);
            ((DataTable) this.delegate).setSystemProperties(this.systemProperties);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final List addSystemProperties(EnumSet enumSet, List list) {
        int i = seedA + 11;
        seedB = i % 128;
        int i2 = i % 2;
        list = super.addSystemProperties(enumSet, list);
        if (i2 == 0) {
            return list;
        }
        int i3 = 77 / 0;
        return list;
    }

    @Override
    public final void applyFeature(TableFeature feature) {
        int i = seedA + 107;
        seedB = i % 128;
        int i2 = i % 2;
        super.applyFeature(feature);
        i = seedA + 101;
        seedB = i % 128;
        i %= 2;
    }

    @Override
    public final EnumSet<SystemProperty> getSystemProperties() {
        EnumSet<SystemProperty> properties;
        try {
            int i = seedB + 19;
            seedA = i % 128;
            i %= 2;
            // Reads come from the delegate, so they also reflect any value set directly on it.
            properties = this.delegate.getSystemProperties();
        } catch (Exception e) {
            throw e;
        }
        int i2 = seedA + 45;
        seedB = i2 % 128;
        int i3 = i2 % 2;
        return properties;
    }

    @Override
    public final void setSystemProperties(EnumSet<SystemProperty> enumSet) {
        try {
            int i = seedB + 77;
            seedA = i % 128;
            int i2 = i % 2;
            try {
                // The local field and the delegate are updated together, so reads through the
                // delegate match this table's copy after the call.
                this.systemProperties = enumSet;
                ((DataTable) this.delegate).setSystemProperties(enumSet);
                i = seedB + 119;
                try {
                    seedA = i % 128;
                    i %= 2;
                } catch (Exception e) {
                    throw e;
                }
            } catch (Exception e2) {
                throw e2;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public final DataTableQuery<E> query() {
        // Builds a new query on each call, bound to this table.
        DataTableQuery tableQuery = new DataTableQuery();
        try {
            tableQuery.table = this;
        } catch (Exception e) {
            throw e;
        }
        int i = seedA + 107;
        seedB = i % 128;
        int i2 = i % 2;
        return tableQuery;
    }

    // Decodes an entry of the obfuscated string table.
    static java.lang.String decodeString(boolean reverse, int[] params, byte[] flags) {
        java.lang.String str;
        // The whole decode runs under one lock because the loop index is the shared static
        // DecryptState.index, so concurrent callers would corrupt each other's position.
        synchronized (DecryptState.lock) {
            // params holds the offset, length, shift and rotation of a slice of the shared table.
            // The slice is copied, so the steps below do not modify the table itself.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] newCharArray = new char[length];
            char[] buffer = table;
            System.arraycopy(buffer, offset, newCharArray, 0, length);
            char previous = '\0';
            // With flags, each char is rebuilt from the previous decoded char: it is doubled, 1 is
            // added where the flag is 1, and the previous output is subtracted. For example, a
            // stored 5 after a previous 3 with flag 1 gives 2*5+1-3 = 8.
            if (flags != null) {
                buffer = new char[length];
                for (DecryptState.index = 0; DecryptState.index < length; DecryptState.index++) {
                    if (flags[DecryptState.index] == (byte) 1) {
                        buffer[DecryptState.index] = (char) (((newCharArray[DecryptState.index] << 1) + 1) - previous);
                    } else {
                        buffer[DecryptState.index] = (char) ((newCharArray[DecryptState.index] << 1) - previous);
                    }
                    previous = buffer[DecryptState.index];
                }
                newCharArray = buffer;
            }
            // Rotation moves the first rotation chars to the end. For example, with length 5 and
            // rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                buffer = new char[length];
                System.arraycopy(newCharArray, 0, buffer, 0, length);
                int rest = length - rotation;
                System.arraycopy(buffer, 0, newCharArray, rest, rotation);
                System.arraycopy(buffer, rotation, newCharArray, 0, rest);
            }
            // Reversal runs after rotation, so swapping the order of these two steps gives a
            // different string.
            if (reverse) {
                buffer = new char[length];
                for (DecryptState.index = 0; DecryptState.index < length; DecryptState.index++) {
                    buffer[DecryptState.index] = newCharArray[(length - DecryptState.index) - 1];
                }
                newCharArray = buffer;
            }
            // Each char is lowered by the shift, and a shift of 0 or less leaves the chars
            // unchanged.
            if (shift > 0) {
                for (DecryptState.index = 0; DecryptState.index < length; DecryptState.index++) {
                    newCharArray[DecryptState.index] = (char) (newCharArray[DecryptState.index] - params[2]);
                }
            }
            str = new java.lang.String(newCharArray);
        }
        return str;
    }
}
