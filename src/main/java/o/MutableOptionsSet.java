package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** The settings a use case's builder collects (CameraX's MutableOptionsBundle). */
public class MutableOptionsSet {
    final Map<ConfigOption<?>, Object> values = new LinkedHashMap<>();

    /** A builder's copy of the given settings (o.CameraRequestUnpacker). */
    public static MutableOptionsSet from(MutableOptionsSet options) {
        MutableOptionsSet copy = new MutableOptionsSet();
        copy.values.putAll(options.values);
        return copy;
    }

    public final <T> void put(ConfigOption<T> option, T value) {
        values.put(option, value);
    }

    public final boolean contains(ConfigOption<?> option) {
        return values.containsKey(option);
    }

    @SuppressWarnings("unchecked")
    public final <T> T getOrDefault(ConfigOption<T> option, T valueIfMissing) {
        return values.containsKey(option) ? (T) values.get(option) : valueIfMissing;
    }

    /** The value set for option; one not set throws. */
    public final <T> T getValue(ConfigOption<T> option) {
        if (!values.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return getOrDefault(option, null);
    }
}
