/*
 * Declares a read interface over typed options: each Option has an id, a value type and a default,
 * and an implementation answers presence checks, typed lookups with or without a fallback or a
 * required priority, and which priorities an option was set at.
 */
package o;

import java.util.Set;

public interface OptionConfig {
    interface Filter {
        boolean accept(Option<?> option);
    }

    enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    boolean containsOption(Option<?> option);

    void findOptions(java.lang.String idPrefix, Filter filter);

    <ValueT> ValueT retrieveOption(Option<ValueT> option);

    <ValueT> ValueT retrieveOption(Option<ValueT> option, ValueT valueIfMissing);

    <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> option, OptionPriority optionPriority);

    OptionPriority getOptionPriority(Option<?> option);

    Set<Option<?>> listOptions();

    Set<OptionPriority> getPriorities(Option<?> option);

    /**
     * The constructor is package-private, so only types in package o can subclass Option.
     */
    abstract class Option<T> {
        Option() {
        }

        public abstract Object getDefaultValue();

        public abstract java.lang.String getId();

        public abstract Class<T> getType();
    }
}
