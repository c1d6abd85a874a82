/*
 * Holds one configuration option, an immutable id, value class and token, equal to another option
 * only when all three match.
 */
package o;

/** One configuration option: its id, value class and an optional token. */
public final class OptionImpl<T> implements Configuration.Option<T> {
    private final java.lang.String id;
    private final Class<T> valueClass;
    private final Object token;

    public OptionImpl(java.lang.String id, Class<?> valueClass, Object token) {
        this.id = id;
        // Unchecked cast: T is only as right as the class passed in.
        this.valueClass = (Class<T>) valueClass;
        this.token = token;
    }

    @Override
    public final java.lang.String getId() {
        return id;
    }

    @Override
    public final Class<T> getValueClass() {
        return valueClass;
    }

    @Override
    public final Object getToken() {
        return token;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OptionImpl)) {
            return false;
        }
        OptionImpl<?> option = (OptionImpl<?>) other;
        // The token may be null; two null tokens count as equal.
        return id.equals(option.id) && valueClass.equals(option.valueClass) && java.util.Objects.equals(token, option.token);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal options hash alike.
        return java.util.Objects.hash(id, valueClass, token);
    }

    @Override
    public final java.lang.String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
