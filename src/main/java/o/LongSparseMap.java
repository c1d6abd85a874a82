/*
 * A sorted-array map from long keys to values: keys[0..size) stay ascending, with values in a
 * parallel array, and lookups use binary search. Removal is lazy: a slot holding DELETED counts as
 * absent, garbage marks that compaction may be needed, and gc packs the live entries down. put
 * reuses a DELETED slot at the insertion point, and otherwise compacts when the arrays are full
 * and grows them using ArrayUtils.idealSize.
 */
package o;

public final class LongSparseMap<E> implements Cloneable {
    /**
     * A sentinel compared by identity, marking a slot whose entry counts as removed.
     */
    public static final Object DELETED = new Object();
    /**
     * When set, DELETED slots may remain, so positional reads run gc first to turn indices into
     * live-entry indices.
     */
    public boolean garbage = false;
    public long[] keys;
    /**
     * The number of occupied slots, including DELETED ones until gc runs.
     */
    public int size;
    public Object[] values;

    private LongSparseMap(byte secondary) {
        int idealIntArraySize = ArrayUtils.idealSize(10);
        this.keys = new long[idealIntArraySize];
        this.values = new Object[idealIntArraySize];
    }

    public LongSparseMap() {
        this((byte) 0);
    }

    public final void put(long key, E value) {
        // binarySearch covers only the first size keys and returns the index or the complement of
        // the insertion point; XOR with -1 undoes that. For keys {3, 7}, putting 5 yields -2,
        // which becomes 1.
        int i = ArrayUtils.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
            return;
        }
        i ^= -1;
        // A DELETED slot at the insertion point can take the key without shifting, because the new
        // key still sorts between that slot's neighbours.
        if (i < this.size && this.values[i] == DELETED) {
            this.keys[i] = key;
            this.values[i] = value;
        } else {
            if (this.garbage && this.size >= this.keys.length) {
                gc();
                // Compaction moves entries, so the insertion point is searched again.
                i = ArrayUtils.binarySearch(this.keys, this.size, key) ^ -1;
            }
            if (this.size >= this.keys.length) {
                int idealSize = ArrayUtils.idealSize(this.size + 1);
                long[] newKeys = new long[idealSize];
                Object[] newValues = new Object[idealSize];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            // Shifts the tail right by one to open slot i: for keys {3, 7}, inserting 5 at i=1
            // moves 7 to index 2.
            if (this.size - i != 0) {
                System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size++;
        }
    }

    public final E get(long key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(this.keys, this.size, key);
        // A DELETED slot is treated exactly like a missing key.
        if (i < 0 || this.values[i] == DELETED) {
            return valueIfKeyNotFound;
        }
        return (E) this.values[i];
    }

    public final void clear() {
        // Nulls the values so their references can be released; capacity is kept, and the stale
        // keys are harmless because size becomes 0.
        int count = this.size;
        Object[] values = this.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    private long keyAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public final void append(long key, E value) {
        // Fast path for a key above the current last key, with no search; an equal or smaller key
        // goes to put, which replaces an existing key or inserts in order.
        if (this.size == 0 || key > this.keys[this.size - 1]) {
            if (this.garbage && this.size >= this.keys.length) {
                gc();
            }
            if (this.size >= this.keys.length) {
                int idealIntArraySize = ArrayUtils.idealSize(this.size + 1);
                long[] newKeys = new long[idealIntArraySize];
                Object[] newValues = new Object[idealIntArraySize];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[this.size] = key;
            this.values[this.size] = value;
            this.size++;
            return;
        }
        put(key, value);
    }

    // Compacts the arrays by dropping entries marked as deleted.
    public final void gc() {
        int count = this.size;
        int kept = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        // Compaction keeps the relative order, so the keys stay sorted: values {A, DELETED, B}
        // become {A, B} with size 2, and vacated slots are nulled.
        for (int i = 0; i < count; i++) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    values[i] = null;
                }
                kept++;
            }
        }
        this.garbage = false;
        this.size = kept;
    }

    @Override
    public final java.lang.String toString() {
        Object obj;
        if (this.garbage) {
            gc();
        }
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(this.size * 28);
        stringBuilder.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(keyAt(i));
            stringBuilder.append('=');
            if (this.garbage) {
                gc();
            }
            Object value = this.values[i];
            // A map stored inside itself is printed as a marker, because appending it would call
            // this toString again without end.
            if (value != this) {
                obj = value;
            } else {
                obj = "(this Map)";
            }
            stringBuilder.append(obj);
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final LongSparseMap<E> copy() {
        try {
            // super.clone copies the fields only, so both arrays are cloned to give the copy its
            // own storage; the value objects themselves stay shared.
            LongSparseMap longSparseMap = (LongSparseMap) super.clone();
            longSparseMap.keys = (long[]) this.keys.clone();
            longSparseMap.values = (Object[]) this.values.clone();
            return longSparseMap;
        } catch (CloneNotSupportedException e) {
            // Not expected, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
