/*
 * A typed option with an owner, a name and a default. Each factory returns a subclass whose `read`
 * turns a stored value into the option's type. A value that already has that type is passed
 * through, a string is parsed, and anything else gives null.
 */
package o;

/** One named option of a CustomFields source with its default (Phenotype flag shape). */
public abstract class ConfigValue<T> {
    final CustomFields owner;
    final java.lang.String name;
    final Object defaultValue;

    /**
     * The default is kept as Object, boxed by the factories, so a long default becomes a Long.
     */
    ConfigValue(CustomFields owner, java.lang.String name, Object defaultValue, boolean flag) {
        this.owner = owner;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** Converts a stored value to the option's type; null when it does not fit. */
    abstract Object read(Object value);

    /**
     * A Long passes through unchanged and "42" parses to 42. "4.2", other types and null all give
     * null, because `parseLong` throws on a decimal.
     */
    static ConfigValue<Long> ofLong(CustomFields owner, java.lang.String name, long value, boolean flag) {
        return new ConfigValue<Long>(owner, name, value, flag) {
            @Override
            Object read(Object stored) {
                if (stored instanceof Long) return stored;
                try {
                    return stored instanceof java.lang.String ? Long.valueOf(Long.parseLong((java.lang.String) stored)) : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        };
    }

    static ConfigValue<Boolean> ofBoolean(CustomFields owner, java.lang.String name, boolean value, boolean flag) {
        return new ConfigValue<Boolean>(owner, name, value, flag) {
            @Override
            Object read(Object stored) {
                // Boolean.valueOf is true only for "true", ignoring case, so "yes" or "1" reads as
                // false rather than null.
                if (stored instanceof Boolean) return stored;
                return stored instanceof java.lang.String ? Boolean.valueOf((java.lang.String) stored) : null;
            }
        };
    }

    static ConfigValue<Double> ofDouble(CustomFields owner, java.lang.String name, double value, boolean flag) {
        return new ConfigValue<Double>(owner, name, value, flag) {
            @Override
            Object read(Object stored) {
                // Double.valueOf accepts "4.2" and also "1e3", which gives 1000.0. A string that
                // does not parse gives null.
                if (stored instanceof Double) return stored;
                try {
                    return stored instanceof java.lang.String ? Double.valueOf((java.lang.String) stored) : null;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        };
    }

    /**
     * String options are built as CustomOption instead of an anonymous subclass.
     */
    @SuppressWarnings("unchecked")
    static ConfigValue<java.lang.String> ofString(CustomFields owner, java.lang.String name, java.lang.String value, boolean flag) {
        return new CustomOption(owner, name, value, flag);
    }
}
