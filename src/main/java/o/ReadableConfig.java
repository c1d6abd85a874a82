package o;

/**
 * A configuration read by key; a value put with a level wins over one put with a weaker level.
 */
public interface ReadableConfig {
    interface Key<T> {
    }

    enum Level {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }
}
