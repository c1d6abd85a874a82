/*
 * A mutable map from String to Integer, backed by an android.util.ArrayMap. It starts either empty
 * or as a copy of another StateValues, and is filled through put and putAll.
 */
package o;

import android.util.ArrayMap;

import java.util.Map;

public final class StateMap extends StateValues {
    private StateMap(Map<java.lang.String, Integer> map) {
        super(map);
    }

    public static StateMap create() {
        return new StateMap(new ArrayMap<java.lang.String, Integer>());
    }

    /**
     * Copies entry by entry into a new ArrayMap, so later changes to src do not show up in the
     * copy.
     */
    public static StateMap copyOf(StateValues src) {
        Map<java.lang.String, Integer> copy = new ArrayMap<>();
        for (java.lang.String x : src.keys()) {
            copy.put(x, src.value(x));
        }
        return new StateMap(copy);
    }

    public final void put(java.lang.String key, Integer value) {
        this.values.put(key, value);
    }

    public final void putAll(StateValues other) {
        // Does nothing when either backing map is null. When a key is present in both maps, the
        // value from other replaces this map's value.
        if (this.values == null || other.values == null)
            return;

        this.values.putAll(other.values);
    }
}
