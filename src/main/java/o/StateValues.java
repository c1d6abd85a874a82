package o;

import java.util.Map;
import java.util.Set;

/** Named int states: a map of name to value (StateMap adds writes). */
public class StateValues {
    final Map<java.lang.String, Integer> values;

    StateValues(Map<java.lang.String, Integer> values) {
        this.values = values;
    }

    public final Set<java.lang.String> keys() {
        return values.keySet();
    }

    public final Integer value(java.lang.String key) {
        return values.get(key);
    }
}
